/*
 * Copies the "feedbackData" parcelable from a FeedbackApplyCommodityActivity's launch intent into
 * its feedbackData field when ARouter injects that activity.
 */
package com.mitano.m2m.activity.feedbackActivities

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.FeedbackData

class `FeedbackApplyCommodityActivity$$ARouter$$Autowired` : ISyringe {
	private lateinit var serializationService: SerializationService
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as FeedbackApplyCommodityActivity
		// When the extra is absent, getParcelableExtra returns null and the field keeps its
		// default empty FeedbackData.
		substitute.intent.getParcelableExtra<FeedbackData>("feedbackData")?.let { substitute.feedbackData = it }
	}

}
