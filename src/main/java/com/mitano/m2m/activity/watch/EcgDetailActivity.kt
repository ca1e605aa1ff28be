/*
 * Shows one ECG record handed over as a Parcelable extra: its speed, its gain and the day of its
 * timestamp. The data field starts as an empty WatchECGData and is replaced by ARouter.inject in
 * onCreate. initViews then copies its values into the views, and the back button on the title bar
 * closes the screen.
 */
package com.mitano.m2m.activity.watch

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityEcgDetailBinding
import com.mitano.m2m.db.watchDevice.WatchECGData
import java.text.SimpleDateFormat
import kotlin.jvm.JvmField

@Route(path = "/app/EcgDetail")
class EcgDetailActivity : BaseActivityKt() {

    val binding: ActivityEcgDetailBinding by lazy { ActivityEcgDetailBinding.inflate(layoutInflater) }
    @Autowired
    @JvmField
    var data: WatchECGData = WatchECGData()

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")

    override fun addObserver() {

    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tvSpeed.text = data.speed.toString()
        binding.tvGain.text = data.gain.toString()
        // Format.format accepts a Date or a millisecond number here, and the "yyyy.MM.dd" pattern
        // leaves out the time of day.
        binding.tvTime.text = simpleDateFormat.format(data.timestamp)
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    companion object {
        fun startAction(data: WatchECGData) {
            ARouter.getInstance()
                .build("/app/EcgDetail")
                .withParcelable("data", data)
                .navigation()
        }
    }


}
