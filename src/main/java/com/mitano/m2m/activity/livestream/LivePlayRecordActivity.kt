/*
 * Plays a recorded livestream in a screen opened through ARouter with a Livestream passed as
 * "roomInfo". onCreate injects that argument and shows the bound layout. initViews creates the
 * engine and a media player drawing into RecordView. addObserver loads a first source and then
 * follows the view model's rePlayUrl, while loadData asks the view model for the anchor's replay.
 * Every load goes through the nullable mediaPlayer, so it only takes effect after initMediaPlayer
 * has run.
 */
package com.mitano.m2m.activity.livestream

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.livestream.viewmodel.LivePlayRecordVM
import com.mitano.m2m.databinding.ActivityLivePlayRecordBinding
import com.mitano.m2m.net.data.livestream.Livestream
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.entity.ZegoCanvas

/**
 * @ProjectName: M2M
 * @Package: com.mitano.m2m.activity.livestream
 * @ClassName: LivePlayRecordActivity
 * @Description: 直播录像播放的界面
 */
@Route(path = "/app/LivePlayRecord")
class LivePlayRecordActivity : BaseActivityKt() {

    private val viewBinding by lazy { ActivityLivePlayRecordBinding.inflate(layoutInflater) }

    //直播间的数据信息
    @Autowired(name = "roomInfo")
    lateinit var roomInfo : Livestream

    private val engine: ZegoExpressEngine by lazy {
        ZIMManager.getEngine()
    }

    private val livePlayRecordVM: LivePlayRecordVM by lazy {
        ViewModelProvider(this).get(LivePlayRecordVM::class.java)
    }

    private var mediaPlayer: ZegoMediaPlayer? = null

    private fun initMediaPlayer() {
        // The canvas uses the same lazily inflated binding that onCreate sets as content.
        mediaPlayer = engine.createMediaPlayer().also {
            it.setPlayerCanvas(ZegoCanvas(viewBinding.RecordView))
        }

    }

    private fun initSDK(){
        // Reading the lazy property here forces ZIMManager.getEngine() to run now.
        engine
    }

    /**
     * 在装载直播录像 URL 时，请确保已调用createMediaPlayer创建 MediaPlayer 实例。
     * 回调的errorCode为0时开始播放，否则输出错误码。
     */
    private fun loadRecordUrl(sourcePath: String) {
        // While mediaPlayer is null, this call does nothing, and no callback or log follows.
        mediaPlayer?.loadResource(sourcePath) { errorCode ->
            if (errorCode == 0) {
                mediaPlayer?.start()
            } else {
                Log.e(TAG, "onLoadResourceCallback: errorcode = $errorCode")
            }
        }
    }

    override fun initViews() {
        initSDK()
        initMediaPlayer()
    }


    override fun addObserver() {
        loadRecordUrl(sourcePath = "https://replay-storage.example/live/record.mp4")
        // The anchor's next replay replaces it once loadData has fetched its URL.
        livePlayRecordVM.rePlayUrl.observe(this) { url ->
            if (!url.isNullOrEmpty()) loadRecordUrl(url)
        }
    }

    override fun loadData() {
        // A null anchorId means no replay request is made.
        roomInfo.anchorId?.let {
            livePlayRecordVM.getReplayVideo(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate and before loadData reads roomInfo, since reading an
        // uninjected lateinit throws.
        ARouter.getInstance().inject(this)
        setContentView(viewBinding.root)
    }

    override fun onDestroy() {
        mediaPlayer?.stop()
        // Once cleared, a load callback that arrives later finds no player to start.
        mediaPlayer = null
        super.onDestroy()
    }

    companion object{
        /**
         * 打开直播录像播放界面
         */
        fun startAction(item: Livestream?){
            ARouter.getInstance()
                .build("/app/LivePlayRecord")
                .withObject("roomInfo", item)
                .navigation()
        }

    }

}
