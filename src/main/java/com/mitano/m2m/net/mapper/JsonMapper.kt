/*
 * Provides one shared Jackson mapper that ignores unknown JSON properties and handles MsgType
 * through custom serializer and deserializer objects.
 */
package com.mitano.m2m.net.mapper

import com.mitano.m2m.activity.livestream.message.MsgType
import com.mitano.m2m.activity.livestream.message.MsgTypeDeserializer
import com.mitano.m2m.activity.livestream.message.MsgTypeSerializer
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule

object JsonMapper {

				val objectMapper: ObjectMapper = ObjectMapper().configure(
								DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false
				)

				/**
				 * Works because initializers run in declaration order, so objectMapper already
				 * exists here.
				 */
				init {
								val module = SimpleModule()
								module.addDeserializer(MsgType::class.java, MsgTypeDeserializer)
								module.addSerializer(MsgType::class.java, MsgTypeSerializer)
								objectMapper.registerModule(module)
				}

}
