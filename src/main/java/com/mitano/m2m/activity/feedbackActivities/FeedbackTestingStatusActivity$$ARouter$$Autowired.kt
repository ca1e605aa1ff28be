package com.mitano.m2m.activity.feedbackActivities

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter loads this class by name when injecting FeedbackTestingStatusActivity; an absent extra leaves the field as it is
class `FeedbackTestingStatusActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as FeedbackTestingStatusActivity
        substitute.intent.getStringExtra("num")?.let { substitute.num = it }
    }
}
