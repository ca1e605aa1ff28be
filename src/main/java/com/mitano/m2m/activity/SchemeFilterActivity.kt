package com.mitano.m2m.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mitano.m2m.utils.SPUtils

/**
 * Entry of a link into the app (/app/SchemeFilter): the link is kept in SP "SchemeUri" and the app starts as
 * usual; the main screen opens the kept link once it shows (MainActivity.onStart).
 */
@Route(path = "/app/SchemeFilter")
class SchemeFilterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { SPUtils.putString("SchemeUri", it.toString()) }
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
