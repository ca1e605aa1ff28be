/*
 * Hosts one episode player whose data arrives through initSmartFragmentData rather than through
 * the fragment arguments, and configures that player in initView from this data and from the host
 * activity's recommendVideoInfo. The player is given a source only in lazyLoadData, so
 * configuration always precedes playback. Pause and resume follow the fragment lifecycle, and the
 * player is reset when the view is destroyed.
 */
package com.ex.videosdk.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.SmartFragmentCallback
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentVideoDetailListBinding
import com.ex.videosdk.ui.activity.VideoDetailListActivity
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.tencent.rtmp.TXPlayInfoParams

class VideoDetailListFragment : BaseFragment<FragmentVideoDetailListBinding, HomeVideoViewModel>(),
    SmartFragmentCallback {

    companion object {
        @JvmStatic
        fun newInstance(recommendInfo: String) = VideoDetailListFragment().apply {
            // The bundle carries no entries, so nothing is restored from arguments after
            // recreation.
            arguments = Bundle().apply {}
        }
    }

    override fun createObserver() {

    }

    //数据实体
    lateinit var videoDetailData: VideoDetailBean

    /**
     * Copied from the host activity in initView, so it is only readable after that point.
     */
    lateinit var recommendVideoInfo: VideoDetailBean

    //是否自动播放
    var isAutoPlay: Boolean = false

    /**
     * Nullable and not created in this class.
     */
    var dialogFastFo: BottomPopupViewEx? = null

    //倍速选项
    val fastGoList = mutableListOf(
        SelectFastGoBean(0.75f),
        SelectFastGoBean(1f),
        SelectFastGoBean(1.25f),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2f),
    )

    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * VideoDetailListActivity.
     */
    private fun getAttachActivity(): VideoDetailListActivity {
        return mActivity as VideoDetailListActivity
    }

    /**
     * This must run before initView, because initView reads the lateinit videoDetailData and would
     * throw if it were still unset.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        //视频当前集数信息
        videoDetailData = bean
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        recommendVideoInfo = getAttachActivity().recommendVideoInfo
        //是否自动播放
        isAutoPlay = videoDetailData.episode_no == "1"

        // Each setter returns the player so the calls chain, and both callbacks hold this
        // fragment.
        viewBinding.playDetail
            .initVideoInform(videoDetailData)
            .setAutoPlayer(isAutoPlay)
            .setVideoPlayerCallBack(DetailPlayListener(this))
            .setClickCallBack(FastGoDialogCallback(this))
    }


    override fun isNavigation(): Boolean = false

    override fun initData() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A null video_app_id becomes -1, while the file id and sign are passed through as they are.
     */
    override fun lazyLoadData() {
        //添加播放源
        viewBinding.playDetail.playWithFileId(
            TXPlayInfoParams(
                videoDetailData.video_app_id?:-1,
                videoDetailData.tcplayer_file_id,
                videoDetailData.tcplayer_sign
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The player is reset before super.onDestroyView, so it is torn down while the binding
        // still refers to the current view.
        viewBinding.playDetail.reset()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground and continues in onResume.
        viewBinding.playDetail.pause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.playDetail.resume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
