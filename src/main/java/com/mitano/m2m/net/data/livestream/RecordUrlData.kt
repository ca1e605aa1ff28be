/*
 * Holds one url read from the lowercase "url" JSON key.
 */
package com.mitano.m2m.net.data.livestream

import com.fasterxml.jackson.annotation.JsonProperty

data class RecordUrlData(

				@JsonProperty("url")
				var url:String? = null
)
