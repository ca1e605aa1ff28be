/*
 * Runs a live-stream room screen: it reads the room and role from the router, asks anchors for
 * camera and microphone, starts the Zego Express video engine and the ZIM messaging client, and
 * then logs into both the video room and the IM room. After login, the user's own room is
 * published and previewed, while other rooms are played live or replayed from a recorded URL.
 * LiveData observers in addObserver drive the screen from LivestreamRoomVM and LivestreamVM.
 * Engine and IM callbacks turn member changes, stream changes, chat and custom command messages
 * into adapter and view-model updates. onCreate must inject before startLivestreamFlow, which runs
 * initSDK before switchLivestreamRoom, and stopLivestream tears everything down and finishes.
 */
package com.mitano.m2m.activity.livestream

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.livestream.dialog.LVMessageDialog
import com.mitano.m2m.activity.livestream.dialog.ShopCartDialogBinder
import com.mitano.m2m.activity.livestream.ext.isMy
import com.mitano.m2m.activity.livestream.ext.log
import com.mitano.m2m.activity.livestream.ext.toVisible
import com.mitano.m2m.activity.livestream.message.BandCommunicationMessage
import com.mitano.m2m.activity.livestream.message.CustomCommandMessage
import com.mitano.m2m.activity.livestream.message.CustomMessage
import com.mitano.m2m.activity.livestream.message.MsgType
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamRoomVM
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamVM
import com.mitano.m2m.activity.user.livestream.LivestreamManager
import com.mitano.m2m.adapter.BaseListAdapter
import com.mitano.m2m.adapter.LivestreamMessageAdapter
import com.mitano.m2m.databinding.ActivityLivestreamRoomBinding
import com.mitano.m2m.databinding.ItemLivestreamGoodsBinding
import com.mitano.m2m.databinding.ItemLivestreamMessageBinding
import com.mitano.m2m.databinding.ItemLivestreamRoomMemberBinding
import com.mitano.m2m.databinding.ItemLivestreamRoomPreviewBinding
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.LVMessage
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.net.data.livestream.LivestreamDiff
import com.mitano.m2m.net.mapper.JsonMapper
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ConsistentSpacingDecoration
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.dp
import com.mitano.m2m.utils.ext.showFailure
import com.mitano.m2m.utils.ext.toResColor
import com.fasterxml.jackson.databind.JsonNode
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.glide.GlideHelper
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import im.zego.zim.ZIM
import im.zego.zim.callback.ZIMEventHandler
import im.zego.zim.callback.ZIMMessageSentCallback
import im.zego.zim.entity.ZIMBarrageMessage
import im.zego.zim.entity.ZIMCommandMessage
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.entity.ZIMMessageSendConfig
import im.zego.zim.entity.ZIMRoomAdvancedConfig
import im.zego.zim.entity.ZIMRoomInfo
import im.zego.zim.entity.ZIMRoomMemberQueryConfig
import im.zego.zim.entity.ZIMUserInfo
import im.zego.zim.enums.ZIMConversationType
import im.zego.zim.enums.ZIMErrorCode
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * NotifyDataSetChanged is suppressed because onRoomStreamUpdate rebinds the whole pager; the Route
 * path is how other screens open this activity through ARouter.
 */
@Suppress("NotifyDataSetChanged")
@Route(path = "/app/livestreamRoom")
class LivestreamRoomActivity : BaseActivity() {

    companion object {
        /**
         * Requested only when the role is anchor (see startLivestreamFlow), and
         * handlePermissionResult counts the request as granted only if every entry here is
         * granted.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every view reference in this
     * class goes through this binding.
     */
    val viewBinding: ActivityLivestreamRoomBinding by lazy { ActivityLivestreamRoomBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity, so every observer in addObserver and every handler reads the same
     * instance of room state.
     */
    val viewModel: LivestreamRoomVM by lazy { ViewModelProvider(this)[LivestreamRoomVM::class.java] }
    private val pagerAdapter: PreviewAdapter by lazy { PreviewAdapter() }
    /**
     * Used only for the stop request from btnStop and the stopLivestreamResult observer that
     * closes the room.
     */
    private val livestreamVM: LivestreamVM by lazy { ViewModelProvider(this)[LivestreamVM::class.java] }

    /**
     * Set once in onCreate from injectedRoomInfo; it is the room first joined and the stream id
     * used by onStop and stopLivestream, while the room being shown is
     * viewModel.currentLivestream.
     */
    lateinit var roomInfo: Livestream

    /**
     * Filled by ARouter.inject in onCreate; a launch without a "roomInfo" extra leaves it null and
     * the !! in onCreate then throws.
     */
    @JvmField
    @Autowired(name = "roomInfo")
    var injectedRoomInfo: Livestream? = null

    // 小助手、主播、观众
    @JvmField
    @Autowired(name = "role")
    var role: LVRoleType? = null

    /**
     * Holds the cart dialog last opened by showShoppingCartDialog.
     */
    var shoppingCartDialog: BottomDialog? = null

    /**
     * Called once in onCreate after initView, so the adapters these observers feed are already
     * attached to their RecyclerViews.
     */
    private fun addObserver() {

        livestreamVM.stopLivestreamResult.observe(this) {
            // Skips the unset state so only a real server answer closes the dialog.
            it ?: return@observe

            WaitDialog.dismiss()
            // true means the server stopped the room, so the engine and IM are torn down and the
            // activity finishes; false leaves the room running and only reports failure.
            if (it == true) {
                // 退出当前房间
                stopLivestream()

            } else {
                TipDialog.show("操作失败，请稍候再试")
            }
        }


        // Inside run, this refers to the view model, so each observer names the activity
        // explicitly as its lifecycle owner.
        viewModel.run {
            // Each role observer acts only on true, so a later false does not undo the layout that
            // was applied.
            isAssistant.observe(this@LivestreamRoomActivity) {
                if (it) {
                    // 小助手
                    updateUI4Assistant()
                }
            }

            isAnchor.observe(this@LivestreamRoomActivity) {
                if (it) {
                    // 按钮显示
                    updateUI4Anchor()
                }
            }

            // onResume posts true again to re-run this branch and reapply the audience layout.
            isAudience.observe(this@LivestreamRoomActivity) {
                if (it) {
                    // 按钮显示
                    updateUI4Audience()
                }
            }

            // The tvSubscribe click handler sets this value before the server answers, so the
            // label flips at once.
            subscribeState.observe(this@LivestreamRoomActivity) {
                viewBinding.tvSubscribe.text = if (it) "已关注" else "+关注"
                if (it) {
                    viewBinding.tvSubscribe.setBackgroundResource(R.drawable.bg_livestream_member_subscribe_true)
                } else {
                    viewBinding.tvSubscribe.setBackgroundResource(R.drawable.bg_livestream_member_subscribe_false)
                }
            }

            // Changes on every room switch, because switchLivestreamRoom sets it before logging
            // in, so the old room's messages, avatars and goods card are cleared before new data
            // arrives.
            currentLivestream.observe(this@LivestreamRoomActivity) {
                it ?: return@observe

                // 重置直播间数据
                resetRoom()

                // Loads the like and view counts, whose observer also starts the member avatar
                // query.
                viewModel.queryAudienceCount(it.roomId, it.anchorId)

                // 加载封面，用作分享缩略图
                GlideHelper.with(applicationContext).asBitmap().load(it.coverImage)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide carry on with its own failure handling;
                        // livestreamCover keeps whatever bitmap it held before.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Kept for share2Wechat, which sends it as the chat thumbnail;
                            // submit() loads into no view, so this callback is the only consumer.
                            livestreamCover = resource
                            return false
                        }
                    }).submit()
            }

            anchorInfo.observe(this@LivestreamRoomActivity) {
                it ?: return@observe

                // The anchor's nickname is used as the room title.
                viewBinding.tvRoomName.text = it.nickName

                val anchorAvatar = viewBinding.anchorAvatar
                GlideHelper.with(anchorAvatar.context).load(it.avatar)
                    .applyRoundedCornersPlaceholder(36.dp(), R.mipmap.com_default_avatar, R.mipmap.com_default_avatar)
                    .into(anchorAvatar)
            }

            audienceCount.observe(this@LivestreamRoomActivity) {
                // A null count object shows 0 likes.
                viewBinding.tvMemberCount.text = "${it?.thumbsNum ?: 0}点赞"

                // Views above 10000 are shown in units of 万 with integer division, e.g. 25300
                // gives "2万+"; 10000 itself shows "10000", and 0 hides the label.
                val count = it?.views ?: 0
                viewBinding.tvMemberRemainCount.isVisible = count > 0
                viewBinding.tvMemberRemainCount.text =
                    if (count > 10000) "${count / 10000}万+" else count.toString()

                // 查询入场用户列表
                zim?.let { zim ->
                    val roomId = viewModel.currentLivestream.value?.roomId ?: return@let

                    val config = ZIMRoomMemberQueryConfig()
                    // Asks for at most three members, matching a short row of avatars.
                    config.count = 3
                    zim.queryRoomMemberList(roomId, config) { _, userList, _, errorInfo ->
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            // Only a successful query passes its member IDs on; a failed one
                            // leaves the avatar row as it was.
                            viewModel.queryAudienceInfo(userList?.map { it.userID })
                        }

                    }
                }

            }

            thumbsUpLD.observe(this@LivestreamRoomActivity) {
            }

            startLivestreamResult.observe(this@LivestreamRoomActivity) {
                it ?: return@observe

                // On success the start button is swapped for the stop button; the btnStart click
                // has already shown btnStartRecording.
                if (it) {
                    TipDialog.show("开播成功", WaitDialog.TYPE.SUCCESS)

                    viewBinding.btnStart.isVisible = false
                    viewBinding.btnStop.isVisible = true
                } else {
                    TipDialog.show("操作失败，请稍候再试", WaitDialog.TYPE.ERROR)
                }
            }

            startRecordLivestreamResult.observe(this@LivestreamRoomActivity) {
                it ?: return@observe

                // Hides only btnStart; btnStop is left as it was.
                if (it) {
                    TipDialog.show("开始录播", WaitDialog.TYPE.SUCCESS)

                    viewBinding.btnStart.isVisible = false
                } else {
                    TipDialog.show("操作失败，请稍候再试", WaitDialog.TYPE.ERROR)
                }
            }

            // The pager list is replaced and the pager jumps to the current room if it is present,
            // using Livestream equality to find its index.
            livestreams.observe(this@LivestreamRoomActivity) {
                pagerAdapter.submitList(it)

                it?.indexOf(viewModel.currentLivestream.value)?.let { position ->
                    if (position != -1) {
                        viewBinding.preview.setCurrentItem(position)
                    }
                }
            }

            audienceAvatars.observe(this@LivestreamRoomActivity) {
                memberAdapter.submitList(it)
            }

            bandCommunicationResult.observe(this@LivestreamRoomActivity) {
                // null is the failure signal for a mute request; any result is broadcast to the
                // room so the muted user's client can disable input.
                if (it == null) {
                    TipDialog.show("操作失败，请稍候再试")
                    return@observe
                }

                sendBandCommunicationMessage(it)
            }

            communicationStatus.observe(this@LivestreamRoomActivity) {
                // A muted user (true) cannot type; null counts as not muted.
                viewBinding.inputMessage.isEnabled = !(it ?: false)
            }

            recommendGoods.observe(this@LivestreamRoomActivity) {
                it ?: return@observe

                showRecommendGoods(it)
            }

            recommendGoodsResult.observe(this@LivestreamRoomActivity) {
                // The result is a pair whose first value is the success flag; a null result or a
                // false flag shows a failure and nothing is sent.
                val recommendGoods = it?.takeIf { it.first } ?: kotlin.run {
                    showFailure("操作失败")
                    return@observe
                }

                // 发送消息
                val commandMsg = CustomCommandMessage<Any>().apply {
                    // the message's bytes are made when customMessage is set, so it is filled first
                    customMessage = CustomMessage<Any>().apply {
                        msgType = MsgType.RecommendGoods
                        sentUserName = userInfo?.nickname
                        msgData = recommendGoods.second
                    }
                    // Receivers read the nickname from extendedData, which is how
                    // showBandCommunicationDialog names the sender.
                    extendedData =
                        JsonMapper.objectMapper.writeValueAsString(mapOf("nickname" to userInfo?.nickname))
                }
                // Sent straight through ZIM with no send config and a callback that does nothing,
                // so a failed send is not reported on this path.
                zim?.sendMessage(
                    commandMsg,
                    viewModel.currentLivestream.value?.roomId, ZIMConversationType.ROOM, null,
                    object : ZIMMessageSentCallback {
                        override fun onMessageAttached(message: ZIMMessage?) {}

                        override fun onMessageSent(message: ZIMMessage?, errorInfo: ZIMError?) {}
                    }
                )
            }
        }

    }

    /**
     * api is null when the WeChat app is missing, so the user gets a toast instead; the share also
     * needs a current room.
     */
    private fun share2Wechat(context: Context) {
        val wxApi = api
        if (wxApi != null) {
            viewModel.currentLivestream.value?.let {
                share2Wechat(livestreamCover, it, wxApi)
            }
        } else {
            ToastUtils.showLongToast("您还未安装微信客户端！")
        }
    }

    /**
     * The current room is set first so its observer resets the UI, then the engine and IM log out
     * of pre and into current. After login, the user's own room publishes and another room plays,
     * then the pager page is rebound and the join and leave are reported. On the first join pre
     * and current are the same room, so it logs out and back in and no leave is reported.
     */
    suspend fun switchLivestreamRoom(pre: Livestream?, current: Livestream) {
        viewModel.currentLivestream.value = current

        val isSuccess = loginSDK(pre?.roomId, current.roomId, current.roomName)

        // A failed login of either the video room or the IM room skips publishing, page refresh
        // and the join report.
        if (isSuccess) {
            if (current.isMy(userInfo?.id)) {
                // A room without publishId returns here, so the page refresh and the join report
                // below are skipped too.
                startPublish(current.publishId ?: return)
            } else {
                // 拉流
                startPlaying()
            }
            // 刷新直播间UI
            val index = pagerAdapter.currentList.indexOf(current)
            if (index != -1) {
                // Rebinding the page makes PreviewAdapter start the preview, the replay or the
                // live play for it.
                pagerAdapter.notifyItemChanged(index)
            }

            viewModel.uploadMemberJoin(current.roomId)
            // 退出直播间
            if (pre != null && pre != current) {
                // Only a real change of room counts as leaving the previous one.
                viewModel.uploadMemberLeft(pre.roomId)
            }
        }
    }

    /**
     * Builds a WeChat web-page share for the room and sends it to a chat; a null roomId becomes an
     * empty roomId query value.
     */
    private fun share2Wechat(
        bitmap: Bitmap?,
        livestream: Livestream, wxApi: IWXAPI
    ) {
        /**
         * 初始化一个WXWebpageObject，填写url
         */
        val webpage = WXWebpageObject()

        webpage.webpageUrl =
            "http://live.example/live".toUri().buildUpon().appendQueryParameter(
                "roomId", livestream.roomId ?: ""
            ).build().toString()

        /**
         * 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
         */
        val msg = WXMediaMessage(webpage)
        // Title and description come from the room name and subtitle.
        msg.title = livestream.roomName
        msg.description = livestream.roomSubtitle
        // With no cover loaded yet, the share goes out without a thumbnail.
        bitmap?.let {
            msg.setThumbImage(it)
        }

        /**
         * 初始化一个 SendMessageToWX.Req，设置它的属性
         */
        val req = SendMessageToWX.Req()
        // transaction is a label the SDK returns with its response, so a reply can be matched to
        // this request.
        req.transaction = "webpage"
        req.message = msg
        // WXSceneSession sends to a single chat, not to the moments feed.
        req.scene = SendMessageToWX.Req.WXSceneSession

        // 调用 api 接口发送消息到微信
        wxApi.sendReq(req)
    }

    /**
     * 切换直播间
     * @param currPosition 切换前位置索引
     * @param nextPosition 切换后位置索引
     */
    private fun switchLivestreamRoom(currPosition: Int, nextPosition: Int) {
        // Positions index the list the pager currently shows; a next position outside it does
        // nothing, and a missing current room becomes a null pre.
        val list = pagerAdapter.currentList

        val nextRoom = list.getOrNull(nextPosition) ?: return
        val currRoom = list.getOrNull(currPosition)

        log("切换直播间:from ${currRoom?.roomName}--> to ${nextRoom.roomName}", TAG)

        // Launched in lifecycleScope so the suspend login is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            switchLivestreamRoom(currRoom, nextRoom)
        }
    }

    /**
     * Created and registered on first use; it stays null when the WeChat app is not installed,
     * which share2Wechat checks.
     */
    private val api: IWXAPI? by lazy {
        WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }.takeIf { it.isWXAppInstalled }
    }

    /**
     * Written by the Glide callback in the currentLivestream observer and read only when sharing.
     */
    var livestreamCover: Bitmap? = null

    /**
     * Built by zegoEngineProvider on first access; initSDK reads it once to force creation before
     * any engine call.
     */
    val engine: ZegoExpressEngine by lazy(zegoEngineProvider)

    /**
     * The replay player for rooms that have a recorded URL; isMediaPlayer tells onStop and
     * onRestart to stop and restart it.
     */
    private var mediaPlayer: ZegoMediaPlayer? = null
    private var isMediaPlayer = false

    /**
     * Every IM call in this class goes through ?. on this value.
     */
    val zim: ZIM? by lazy(ZimProvider)
    private val userInfo: UserData? by lazy { LivestreamManager.getUserBase() }

    /**
     * Starts null so startLivestreamFlow waits until the permission result arrives; true or false
     * is then set by handlePermissionResult.
     */
    private val permissionFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissionResult(it)
        }

    /**
     * Inner so each bound page can reach the engine, the activity binding and userInfo; binding a
     * page starts its video. The user's own room shows the local camera preview, another room with
     * a URL is replayed, and any other room is played live by publishId.
     */
    inner class PreviewAdapter :
        BaseListAdapter<Livestream, ItemLivestreamRoomPreviewBinding>(
            LivestreamDiff(),
            livestreamPreviewBindingFactory
        ) {

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemLivestreamRoomPreviewBinding>,
            item: Livestream?, position: Int
        ) {
            // A null item leaves the page blank and starts no video.
            item ?: return
            // 直播界面预览区域 TextureView
            val canvas = ZegoCanvas(holder.viewBinding.previewTexture).apply {
                // ASPECT_FILL fills the texture and crops the video to fit.
                backgroundColor = R.color.c_common_white.toResColor()
                viewMode = ZegoViewMode.ASPECT_FILL
            }

            if (item.isMy(userInfo?.id)) {
                // btnRecording belongs to the activity layout, so the last page bound decides
                // whether it shows.
                viewBinding.btnRecording.isVisible = false

                log("开始预览推流-->${item.roomName}", TAG)

                // The local camera preview renders here; publishing itself starts in
                // switchLivestreamRoom.
                engine.startPreview(canvas)

            } else {
                // 开始拉流

                // 根据条件判断「回放」还是「直播拉流」
                if (BaseUtils.notEmpty(item.url)) {
                    viewBinding.btnRecording.isVisible = true

                    log("开始回放-->", TAG)

                    // Any previous replay is stopped before the new player is created, so one
                    // replay runs at a time.
                    initMediaPlayer(canvas)
                    loadRecordUrl(item.url!!)

                } else {
                    viewBinding.btnRecording.isVisible = false

                    // This flag is set only on this branch; onStop and onRestart use it to stop
                    // and restart streams.
                    isLiveStreaming = true
                    // The stream id is the room's publishId, the same id startPublish uses on the
                    // anchor side.
                    engine.startPlayingStream(item.publishId, canvas)
                    log(
                        "开始拉流-->${item.roomName}-->roomId=${item.roomId}-->publishId-->${item.publishId}",
                        TAG
                    )
                }
            }

        }

    }

    /**
     * Every intensity starts at 50; initSDK hands this object to the engine when effects are
     * enabled.
     */
    private fun defaultBeautyParam(): ZegoEffectsBeautyParam {
        val param = ZegoEffectsBeautyParam()
        param.whitenIntensity = 50
        param.rosyIntensity = 50
        param.smoothIntensity = 50
        param.sharpenIntensity = 50
        return param
    }

    /**
     * Created once with the activity and applied in initSDK, so each engine start uses these
     * beauty values.
     */
    val beautyParam: ZegoEffectsBeautyParam = defaultBeautyParam()

    /**
     * A portrait 540 x 960 capture and encode (9:16) at 24 fps; initSDK applies PRESET_1080P
     * instead of this config.
     */
    private fun getZegoVideoConfig(): ZegoVideoConfig {
        val config = ZegoVideoConfig()
        config.captureHeight = 960
        config.captureWidth = 540
        config.encodeHeight = 960
        config.encodeWidth = 540
        config.fps = 24
        //裸码率
        config.bitrate = 1200
        return config
    }

    /**
     * Stops the old player, creates a new one on the engine, turns repeat off so a replay plays
     * once, and renders it into the page canvas.
     */
    private fun initMediaPlayer(canvas: ZegoCanvas) {
        mediaPlayer?.stop()
        mediaPlayer = engine.createMediaPlayer()
        //如果需要连续播放获取自动循环 enableRepeat 设置为 true
        mediaPlayer!!.enableRepeat(false)
        //设置要渲染对象.
        mediaPlayer!!.setPlayerCanvas(canvas)

        isMediaPlayer = true
    }

    private fun loadRecordUrl(sourcePath: String) {
        // Loading runs in the background; playback starts only when the load callback reports code
        // 0.
        mediaPlayer?.loadResource(sourcePath) { errorcode ->
            if (errorcode == 0) {
                mediaPlayer!!.start()
            } else {
                "onLoadResourceCallback: errorcode = $errorcode"
            }
        }
    }

    private var isLiveStreaming: Boolean = false

    private fun startPlaying() {}

    /**
     * The publishId becomes the stream id that viewers pass to startPlayingStream.
     */
    private fun startPublish(publishId: String) {
        /**start to publish a stream.  example: startPublish("stream_0") */
        engine.startPublishingStream(publishId)
    }

    /**
     * Holds the avatar URLs of the room members, filled from viewModel.audienceAvatars.
     */
    private val memberAdapter: LivestreamMemberAdapter by lazy { LivestreamMemberAdapter() }

    /**
     * Tapping an avatar does nothing.
     */
    private class MemberItemClickListener :
        OnItemClickListener<String, ItemLivestreamRoomMemberBinding> {
        override fun onItemClick(
            item: String?,
            holder: ViewBindingHolder<ItemLivestreamRoomMemberBinding>,
            position: Int, view: View
        ) {
        }
    }

    /**
     * Wires every click, editor and pager listener and attaches the adapters; it runs before
     * addObserver, so observers find them attached.
     */
    private fun initView() {

        viewBinding.anchorAvatar.setOnClickListener {
            // Opens the room detail screen for the room currently shown, not the first room
            // injected.
            ARouter.getInstance().build("/app/livestreamRoomDetail")
                .withObject("roomInfo", viewModel.currentLivestream.value).navigation()
        }


        viewBinding.rvMessages.addItemDecoration(
            ConsistentSpacingDecoration(0, 5, 1)
        )
        // A tap on a chat message may open the mute dialog; the message's extendedData must be
        // JSON, and a missing "type" counts as 0.
        messageAdapter.setOnItemClickListener(object :
            OnItemClickListener<LVMessage, ItemLivestreamMessageBinding> {
            override fun onItemClick(
                item: LVMessage?,
                holder: ViewBindingHolder<ItemLivestreamMessageBinding>,
                position: Int, view: View,
            ) {
                item ?: return
                // Messages sent by sendIMRoomMessage carry only {"nickname": ...}, so they have no
                // type and pass as 0.
                val extendedData = item.content?.extendedData ?: return

                val json = JsonMapper.objectMapper.readTree(extendedData) ?: return
                val type = json.findValue("type")?.asInt() ?: 0
                // Any non-zero type is not a chat message that can be muted.
                if (type != 0) return

                showBandCommunicationDialog(item.content ?: return, json)
            }
        })
        viewBinding.rvMessages.adapter = messageAdapter

        viewBinding.rvAudienceAvatar.adapter = memberAdapter
        viewBinding.rvAudienceAvatar.addItemDecoration(
            ConsistentSpacingDecoration(3.dp(), 0, 1)
        )
        memberAdapter.setOnItemClickListener(MemberItemClickListener())



        // Only the IME send action sends and consumes the event; other actions return false so the
        // keyboard handles them.
        viewBinding.inputMessage.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    // 发送消息
                    sendMessage()
                    true
                }
                else -> false
            }
        }

        // 购物车
        viewBinding.ivShoppingCart.setOnClickListener {
            showShoppingCartDialog()
        }

        viewBinding.tvSubscribe.setOnClickListener {
            // A null state counts as not subscribed, so the first tap subscribes.
            val newState = !(viewModel.subscribeState.value ?: false)
            val anchorId = viewModel.currentLivestream.value?.anchorId
            if (newState) {
                viewModel.subscribe(anchorId)
            } else {
                viewModel.unsubscribe(anchorId)
            }
            // The state is set right away, before the request result, and the subscribeState
            // observer updates the label.
            viewModel.subscribeState.value = newState
        }

        // The pager only switches rooms while the user drags, and only when the offset jumps
        // sharply.
        viewBinding.preview.adapter = pagerAdapter
        viewBinding.preview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The offset at the last sample beyond the touch slop, used to detect a jump.
            private var preOffset = 0F
            // True only while the scroll state is DRAGGING, so settling and programmatic scrolls
            // never switch rooms.
            private var needSwitch = false

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                if (needSwitch) {
                    // Movement below the system touch slop is ignored as a shaky finger.
                    if (positionOffsetPixels >= ViewConfiguration.get(this@LivestreamRoomActivity).scaledTouchSlop) {
                        val offsetDiff = positionOffset - preOffset

                        // A jump of more than half a page between two samples picks the direction,
                        // e.g. preOffset 0.1 and positionOffset 0.7 give +0.6 and the first
                        // branch.
                        if (offsetDiff > 0 && abs(offsetDiff) > 0.5) {
                            log("向下滑动：from=${position}-->to=${position + 1}", TAG)
                            switchLivestreamRoom(position + 1, position)
                        } else if (offsetDiff < 0 && abs(offsetDiff) > 0.5) {
                            log("向上滑动：from=${position + 1}-->to=${position}", TAG)
                            switchLivestreamRoom(position, position + 1)
                        }

                        // Updated only after the slop test passes, so small moves build up until
                        // they pass it.
                        preOffset = positionOffset
                    }

                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging starts a window in which switches are checked; any other state ends it.
                needSwitch = state == SCROLL_STATE_DRAGGING
            }

        })


        viewBinding.btnClose.setOnClickListener {
            // On confirm the leave is reported before teardown, since stopLivestream destroys the
            // engine and finishes.
            LVMessageDialog("确认退出直播间吗？", "退出", "取消").setOkButtonClickListener { _, _ ->

                viewModel.uploadMemberLeft(viewModel.currentLivestream.value?.roomId)

                stopLivestream()
                false
            }.show()
        }

        viewBinding.btnStart.setOnClickListener {
            LVMessageDialog("是否现在开播？", "立即开播", "取消").setOkButtonClickListener { _, _ ->

                MWaitDialog.show("加载中")

                // The result comes back through startLivestreamResult, which swaps the start and
                // stop buttons.
                viewModel.startLivestream()

                // The record button shows as soon as the start is confirmed, before the server
                // answers.
                viewBinding.btnStartRecording.isVisible = true
                false
            }.show()
        }

        viewBinding.btnStop.setOnClickListener {
            LVMessageDialog("是否关闭直播？", "关闭", "取消").setOkButtonClickListener { _, _ ->

                MWaitDialog.show("加载中")

                // Stopping the room goes through livestreamVM; its result observer tears down and
                // finishes, and recording is stopped at the same time.
                livestreamVM.stopLivestream(viewModel.currentLivestream.value?.roomId)

                viewModel.stopRecording()
                false
            }.show()
        }

        viewBinding.btnStartRecording.setOnClickListener {
            LVMessageDialog("是否现在录播？", "立即录播", "取消").setOkButtonClickListener { _, _ ->

                MWaitDialog.show("加载中")

                // The result arrives via startRecordLivestreamResult; the button is hidden now so
                // it cannot be tapped twice.
                viewModel.startRecording(viewModel.currentLivestream.value?.roomId)

                viewBinding.btnStartRecording.isVisible = false
                false
            }.show()
        }

        viewBinding.ivShare.setOnClickListener {
            showShareDialog()
        }

        // 美颜
        viewBinding.ivBeauty.setOnClickListener {
            // The beauty panel gets the activity, whose beautyParam and engine it can reach.
            BottomDialog.build().setStyle(MaterialStyle.style()).setCustomView(BeautyParamBinder(this@LivestreamRoomActivity)).show()
        }

        // 相机切换
        viewBinding.ivCamera.setOnClickListener {
            // Starts from the front camera (frontCamera begins true) and flips on each tap.
            frontCamera = !frontCamera
            engine.useFrontCamera(frontCamera)
        }

        // 更多
        viewBinding.ivMore.setOnClickListener {
            // SubmitOnBindView supplies the content of the more panel.
            BottomDialog.build().setStyle(MaterialStyle.style())
                .setCustomView(SubmitOnBindView()).show()
        }
    }

    private fun showShareDialog() {
        // A bottom share sheet in which only the WeChat button shares; cancel just closes it.
        CustomDialog.build()
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_common_bottom_share) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<View>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
                    // The sheet closes before sharing, so it is gone when WeChat opens.
                    v.findViewById<View>(R.id.btnWeChat).setOnClickListener {
                        dialog.dismiss()
                        share2Wechat(it.context)
                    }
                }
            })
            .show()
    }

    /**
     * The cart dialog gets the role and the current room; the recommend and buy buttons of each
     * goods row report clicks here.
     */
    private fun showShoppingCartDialog() {
        val dialog = BottomDialog.build()
        val cartBinder = ShopCartDialogBinder(
            this@LivestreamRoomActivity,
            viewModel.role.value,
            viewModel.currentLivestream.value
        )
        cartBinder.addOnItemViewClickListener(object :
            OnItemClickListener<LVGoods, ItemLivestreamGoodsBinding> {
            override fun onItemClick(
                item: LVGoods?,
                holder: ViewBindingHolder<ItemLivestreamGoodsBinding>,
                position: Int, view: View,
            ) {
                item ?: return

                when (view.id) {
                    R.id.btn_recommended -> recommendGoods(item)
                    R.id.btn_buy -> {
                        // Non-numeric IDs or prices become 0, e.g. a unitPrice of "12.5" has no
                        // toIntOrNull value and is sent as gold 0.
                        ARouter.getInstance().build("/app/goldProduct")
                            .withInt("goods_id", item.goodsId?.toIntOrNull() ?: 0)
                            .withInt("gold", item.unitPrice?.toIntOrNull() ?: 0)
                            .navigation()

                    }
                }
            }
        }, R.id.btn_recommended, R.id.btn_buy)
        // The shown dialog is kept in shoppingCartDialog.
        shoppingCartDialog = dialog
            .setCustomView(cartBinder)
            .show()
    }

    private fun recommendGoods(item: LVGoods) {
        // The result comes back through recommendGoodsResult, which broadcasts the goods to the
        // room.
        viewModel.recommendGoods(item)
    }

    /**
     * Runs on each room switch: clears chat and avatars and removes the goods card so nothing from
     * the last room remains.
     */
    private fun resetRoom() {
        messageAdapter.submitList(null)
        memberAdapter.submitList(null)

        supportFragmentManager.findFragmentByTag("recommendGoods")?.let {
            // Committed now, allowing state loss, so the card is gone before the new room's data
            // arrives, even after the state was saved.
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /**
     * At most one goods card shows: any fragment with the tag is removed in the same transaction
     * that adds the new one.
     */
    fun showRecommendGoods(goods: LVGoods?) {
        goods ?: return

        val tag = "recommendGoods"
        val fragment = supportFragmentManager.findFragmentByTag(tag)

        val transaction = supportFragmentManager.beginTransaction()

        fragment?.let {
            transaction.remove(it)
        }

        // The route must resolve to a Fragment, since the result is cast straight to one; the
        // goods travel as the route's object argument.
        val recommendGoodsFragment =
            ARouter.getInstance().build("/app/livestreamRoom/recommendGoods")
                .withObject("recommendGoods", goods).navigation() as Fragment
        // Committed at once so a later call finds this fragment by its tag.
        transaction.add(R.id.recommendGoodsBox, recommendGoodsFragment, tag).commitNowAllowingStateLoss()
    }

    private fun sendMessage() {
        val text = viewBinding.inputMessage.text?.toString()
        // Empty or whitespace-free empty input is ignored; the field is cleared before the send,
        // so failed text is not restored.
        if (text.isNullOrEmpty()) return

        viewBinding.inputMessage.setText(null)

        lifecycleScope.launch {
            // The flow sends when collected; failures are swallowed by catch, and on success the
            // sent message is added to the chat list.
            sendIMRoomMessage(ZIMBarrageMessage(text))
                .catch { }
                .collect {
                    if (it is ZIMBarrageMessage) {
                        updateBarrageMessages(listOf(it))
                    }
                }
        }
    }

    val messageAdapter: LivestreamMessageAdapter by lazy {
        LivestreamMessageAdapter()
    }

    /**
     * Only the assistant or the anchor can mute; nickname comes from the message's extendedData
     * and the target is the message sender.
     */
    private fun showBandCommunicationDialog(message: ZIMMessage, json: JsonNode) {
        // 仅小助手和主播可以禁言
        if (viewModel.isAssistant.value != true && viewModel.isAnchor.value != true) return

        val nickname = json.findValue("nickname")?.asText()
        // A missing nickname shows the question with an empty name.
        LVMessageDialog("是否对${nickname ?: ""}禁言？", "禁言", "取消").setOkButtonClickListener { _, _ ->
            viewModel.bandCommunication(message.senderUserID, nickname)
            false
        }.show()
    }

    /**
     * Broadcasts the mute to the room as a BandCommunication command; receivers handle it in
     * updateBandStatus, and send results are ignored.
     */
    private fun sendBandCommunicationMessage(bandMessage: BandCommunicationMessage) {
        lifecycleScope.launch {
            val commandMsg = CustomCommandMessage<Any>()
            val customMessage = CustomMessage<Any>()
            customMessage.msgData = bandMessage
            customMessage.msgType = MsgType.BandCommunication
            customMessage.sentUserName = userInfo?.nickname
            commandMsg.customMessage = customMessage

            sendIMRoomMessage(commandMsg)
                .catch { }
                .collect { }
        }
    }

    /**
     * uploadMemberJoin shows the join messages and refreshes the counts; the joined IDs are then
     * sent to queryAudienceInfo.
     */
    private fun onMemberJoin(user: List<ZegoUser>?) {

        uploadMemberJoin(user)


        // 请求后端获取用户信息
        viewModel.queryAudienceInfo(user?.map { it.userID })
    }

    private fun onMemberLeft(user: List<ZegoUser>?) {
        // Leave messages are shown in a coroutine because showMemberLeftMessages is called from
        // this scope; a null list is treated as empty.
        lifecycleScope.launch {
            log("房间成员离开：${user?.joinToString(",") { "${it.userID}-->${it.userName}" }}", TAG)
            showMemberLeftMessages(user ?: emptyList())
        }

        // The count query takes null IDs when no room is current.
        viewModel.currentLivestream.value.let {
            viewModel.queryAudienceCount(it?.roomId, it?.anchorId)
        }

    }

    /**
     * Posts a chat notice for each joined user and refreshes the counts of the current room.
     */
    private fun uploadMemberJoin(user: List<ZegoUser>?) {
        lifecycleScope.launch {
            log("房间成员加入：${user?.joinToString(",") { "${it.userID}-->${it.userName}" }}", TAG)
            showMemberJoinMessages(user ?: emptyList())
        }

        viewModel.currentLivestream.value.let {
            viewModel.queryAudienceCount(it?.roomId, it?.anchorId)
        }
    }

    /**
     * Login of the new room runs whatever the logout of the old room returned; a null preRoomId is
     * passed to logoutRoom as is.
     */
    private suspend fun loginSDK(preRoomId: String?, currentRoomId: String?, roomName: String?): Boolean {
        logoutRoom(preRoomId)
        return loginRoom(currentRoomId, roomName)
    }

    /**
     * The video room comes first; the IM room is entered only if that succeeded, so false can mean
     * either step failed.
     */
    private suspend fun loginRoom(roomId: String?, roomName: String?): Boolean {
        if (!loginLivestreamRoom(roomId)) return false
        return loginIMRoom(roomId, roomName)
    }

    /**
     * The video room is left first and the IM room only after that succeeded.
     */
    private suspend fun logoutRoom(roomId: String?): Boolean {
        if (!logoutLivestreamRoom(roomId)) return false
        return logoutIMRoom(roomId)
    }

    /**
     * Bridges the engine's login callback into a suspend call that returns true on error code 0;
     * missing user data becomes empty ID and name.
     */
    private suspend fun loginLivestreamRoom(roomId: String?): Boolean = suspendCancellableCoroutine { cont ->
        val user = ZegoUser(userInfo?.id ?: "", userInfo?.nickname ?: "")
        val config = ZegoRoomConfig()
        // User status notify makes the engine send onRoomUserUpdate, which feeds onMemberJoin and
        // onMemberLeft.
        config.isUserStatusNotify = true
        engine.loginRoom(roomId, user, config) { errorCode, _ ->
            log("登录直播房间：$roomId-->$errorCode", TAG)
            // The isActive check keeps a late callback from resuming a coroutine that was already
            // cancelled.
            if (cont.isActive) cont.resume(errorCode == 0)
        }
    }

    /**
     * Returns true only when the engine reports code 0 for the logout.
     */
    private suspend fun logoutLivestreamRoom(roomId: String?): Boolean = suspendCancellableCoroutine { cont ->
        engine.logoutRoom(roomId) { errorCode, _ ->
            log("登出直播房间：$roomId-->$errorCode", TAG)
            if (cont.isActive) cont.resume(errorCode == 0)
        }
    }

    /**
     * Logs the user into ZIM before each room entry; true only on ZIMErrorCode.SUCCESS.
     */
    private suspend fun loginIMUser(user: UserData): Boolean = suspendCancellableCoroutine { cont ->
        val info = ZIMUserInfo()
        info.userID = user.id
        info.userName = user.nickname
        zim?.login(info) { errorInfo ->
            log("登录IM：${user.id}-->${errorInfo?.code}", TAG)
            if (cont.isActive) cont.resume(errorInfo?.code == ZIMErrorCode.SUCCESS)
        }
    }

    /**
     * Needs userInfo and a ZIM login; either missing gives false before any room entry is tried.
     */
    private suspend fun loginIMRoom(roomId: String?, roomName: String?): Boolean {
        val user = userInfo ?: return false
        if (!loginIMUser(user)) return false

        // When zim is null the elvis branch resumes true at once, because enterRoom returns Unit
        // and the elvis fires only on a null receiver.
        return suspendCancellableCoroutine { cont ->
            val info = ZIMRoomInfo()
            info.roomID = roomId
            info.roomName = roomName
            val config = ZIMRoomAdvancedConfig()
            zim?.enterRoom(info, config) { _, errorInfo ->
                log("进入IM房间：$roomId-->${errorInfo?.code}", TAG)
                if (cont.isActive) cont.resume(errorInfo?.code == ZIMErrorCode.SUCCESS)
            } ?: cont.resume(true)
        }
    }

    /**
     * Leaves the IM room; when zim is null it resumes true.
     */
    private suspend fun logoutIMRoom(roomId: String?): Boolean = suspendCancellableCoroutine { cont ->
        zim?.leaveRoom(roomId) { _, errorInfo ->
            log("离开IM房间：$roomId-->${errorInfo?.code}", TAG)
            if (cont.isActive) cont.resume(errorInfo?.code == ZIMErrorCode.SUCCESS)
        } ?: cont.resume(true)
    }

    /**
     * Called from initSDK, so both handlers are set before the first room login.
     */
    private fun setEventHandler() {
        setLivestreamEventHandler()
        setIMEventHandler()
    }

    /**
     * Engine events feed logging, player error toasts, pager refreshes when a stream appears, an
     * anchor-left toast and member join or leave handling.
     */
    private fun setLivestreamEventHandler() {
        engine.setEventHandler(object : IZegoEventHandler() {

            override fun onNetworkQuality(
                userID: String?,
                upstreamQuality: ZegoStreamQualityLevel?,
                downstreamQuality: ZegoStreamQualityLevel?,
            ) {
                super.onNetworkQuality(userID, upstreamQuality, downstreamQuality)
                if (userID != null) {
                    log("用户 $userID 的上行网络质量是 $upstreamQuality--> 下行网络质量是 $downstreamQuality", TAG)
                }
            }

            override fun onPlayerStateUpdate(
                streamID: String?,
                state: ZegoPlayerState,
                errorCode: Int,
                extendedData: JSONObject?,
            ) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
                // Any non-zero player error code shows a toast, whatever the state.
                if (errorCode != 0) {
                    ToastUtils.showLongToast("拉流状态出错")
                }
                when (state) {
                    ZegoPlayerState.PLAYING -> "正在拉流-->$extendedData"
                    ZegoPlayerState.NO_PLAY -> "未拉流-->$extendedData"
                    ZegoPlayerState.PLAY_REQUESTING -> "正在请求拉流中-->$extendedData"
                    else -> {}
                }
            }

            override fun onPublisherStateUpdate(
                streamID: String?,
                state: ZegoPublisherState,
                errorCode: Int,
                extendedData: JSONObject?,
            ) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
            }

            override fun onRoomExtraInfoUpdate(
                roomID: String?,
                roomExtraInfoList: ArrayList<ZegoRoomExtraInfo>?,
            ) {
            }

            override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
                super.onRoomOnlineUserCountUpdate(roomID, count)
            }

            override fun onRoomStateChanged(
                roomID: String?,
                reason: ZegoRoomStateChangedReason?,
                errorCode: Int,
                extendedData: JSONObject?,
            ) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
                val logFun: (String) -> Unit = { log(it, TAG) }
                // Room state changes are only logged; none changes the UI.
                when (reason) {
                    ZegoRoomStateChangedReason.LOGINING -> logFun("正在登录直播房间")
                    ZegoRoomStateChangedReason.LOGINED -> logFun("已登录直播房间")
                    ZegoRoomStateChangedReason.LOGIN_FAILED -> logFun("直播房间登录失败")
                    ZegoRoomStateChangedReason.RECONNECTING -> logFun("直播房间连接中...")
                    ZegoRoomStateChangedReason.RECONNECTED -> logFun("直播房间重连成功...")
                    ZegoRoomStateChangedReason.RECONNECT_FAILED -> logFun("直播房间重连失败...")
                    ZegoRoomStateChangedReason.KICK_OUT -> logFun("直播房间被服务器踢出房间...")
                    ZegoRoomStateChangedReason.LOGOUT -> logFun("直播房间登出成功...")
                    ZegoRoomStateChangedReason.LOGOUT_FAILED -> logFun("直播房间登出失败...")
                    else -> {}
                }
            }

            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType,
                streamList: ArrayList<ZegoStream>,
                extendedData: JSONObject?,
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                // Only the first stream of an ADD batch is used; its room in the pager list is
                // flagged isForceRefresh and every page is rebound so the new stream is started.
                if (updateType == ZegoUpdateType.ADD) {
                    val streamID = streamList[0].streamID
                    log("接收到房间$roomID-->${streamID}推流", TAG)
                    for (livestream in pagerAdapter.currentList) {
                        if (livestream.publishId == streamID) {
                            livestream.isForceRefresh = true
                            break
                        }
                    }
                    pagerAdapter.notifyDataSetChanged()
                    return
                }
                if (updateType == ZegoUpdateType.DELETE) {
                    // Any stream removal hides remoteUserView, and the toast shows only when the
                    // removed stream is the current room's publishId.
                    viewBinding.remoteUserView.isVisible = false
                    val anchorStream = streamList.firstOrNull {
                        it.streamID == viewModel.currentLivestream.value?.publishId
                    }
                    if (anchorStream != null) {
                        ToastUtils.showLongToast("主播暂时离开了，请稍后重新进入直播间观看")
                    }
                }
            }

            override fun onRoomUserUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                userList: ArrayList<ZegoUser>?,
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                // A null user list is handled as empty, so no null reaches the join and leave
                // paths.
                val list: List<ZegoUser> = userList ?: emptyList()
                log("直播间成员更新：$roomID-->$list-->$updateType", TAG)
                if (updateType == ZegoUpdateType.ADD) {
                    onMemberJoin(list)
                } else if (updateType == ZegoUpdateType.DELETE) {
                    onMemberLeft(list)
                }
            }
        })
    }

    private fun setIMEventHandler() {
        // IM events: room messages are split into chat barrage, which goes to the chat list, and
        // command messages, which may show goods or mute this user.
        zim?.setEventHandler(object : ZIMEventHandler() {

            override fun onReceivePeerMessage(
                zim: ZIM?,
                messageList: ArrayList<ZIMMessage>?,
                fromUserID: String?,
            ) {
                super.onReceivePeerMessage(zim, messageList, fromUserID)

            }

            override fun onReceiveRoomMessage(
                zim: ZIM?,
                messageList: ArrayList<ZIMMessage>?,
                fromRoomID: String?,
            ) {
                // Messages from any room are accepted; fromRoomID is only logged.
                log("接收到消息from：${fromRoomID}", TAG)
                super.onReceiveRoomMessage(zim, messageList, fromRoomID)
                messageList ?: return

                // 接收到消息，更新直播间聊天区域的消息列表
                val chatList = ArrayList<ZIMBarrageMessage>()
                for (message in messageList) {
                    if (message is ZIMBarrageMessage) {
                        chatList.add(message)
                    }
                }
                if (chatList.isNotEmpty()) {
                    updateBarrageMessages(chatList)
                }

                // 接收到自定义消息
                val commands = ArrayList<ZIMCommandMessage>()
                for (message in messageList) {
                    if (message is ZIMCommandMessage) {
                        commands.add(message)
                    }
                }
                // Each command is wrapped in CustomCommandMessage, whose customMessage holds the
                // type and data read below.
                val customCommands = commands.map { CustomCommandMessage<Any>(it) }
                showRecommendGoodsIfNeed(customCommands)

                updateBandStatus(customCommands)
            }
        })
    }

    /**
     * Looks through the batch for a BandCommunication command aimed at this user and, if one
     * exists, sets communicationStatus to true to disable input; this never sets it back to false.
     */
    private fun updateBandStatus(customCommandMessages: List<CustomCommandMessage<Any>>) {
        val bandMessages = ArrayList<BandCommunicationMessage>()
        for (commandMessage in customCommandMessages) {
            if (commandMessage.customMessage?.msgType == MsgType.BandCommunication) {
                val bandMessage =
                    commandMessage.customMessage?.msgData as BandCommunicationMessage?
                if (bandMessage != null) {
                    bandMessages.add(bandMessage)
                }
            }
        }


        var selfBandMsg: BandCommunicationMessage? = null

        for (item in bandMessages) {
            // A match needs the message's userId to equal the logged-in user's id; the first match
            // ends the search.
            if (item.userId == userInfo?.id) {
                selfBandMsg = item
                break
            }
        }

        if (selfBandMsg != null) {
            viewModel.communicationStatus.value = true
        }
    }

    /**
     * Only the first RecommendGoods command in a batch is shown; any later ones in the same batch
     * are dropped.
     */
    private fun showRecommendGoodsIfNeed(customCommandMessages: List<CustomCommandMessage<Any>>) {
        val recommendGoodsList = ArrayList<CustomCommandMessage<Any>>()
        for (commandMessage in customCommandMessages) {
            if (commandMessage.customMessage?.msgType == MsgType.RecommendGoods) {
                recommendGoodsList.add(commandMessage)
            }
        }
        recommendGoodsList.firstOrNull()?.let {
            (it.customMessage?.msgData as LVGoods?)?.let { goods ->
                showRecommendGoods(goods)
            }
        }
    }

    /**
     * Returns a cold flow: the send happens on collection and each collection sends again; a null
     * message gives an empty flow. extendedData is overwritten with the sender's nickname, which
     * the message tap handler reads back.
     */
    fun sendIMRoomMessage(message: ZIMMessage?): Flow<ZIMMessage> {
        message ?: return emptyFlow()

        message.extendedData = JsonMapper.objectMapper.writeValueAsString(
            mapOf("nickname" to userInfo?.nickname)
        )
        val config = ZIMMessageSendConfig()
        val type = ZIMConversationType.ROOM
        // On success the sent message is emitted once and the flow closes; on failure it closes
        // with an IllegalStateException carrying the ZIM code.
        return callbackFlow {
            val scope = this
            zim?.sendMessage(
                message,
                viewModel.currentLivestream.value?.roomId, type, config,
                object : ZIMMessageSentCallback {
                    override fun onMessageAttached(message: ZIMMessage?) {}

                    override fun onMessageSent(message: ZIMMessage?, errorInfo: ZIMError?) {
                        if (errorInfo?.code == ZIMErrorCode.SUCCESS && message != null) {
                            scope.trySend(message)
                            scope.close()
                        } else {
                            scope.close(IllegalStateException("send room message failed: ${errorInfo?.code}"))
                        }
                    }
                }
            )

            // Keeps the producer open until the send callback closes it.
            awaitClose { }
        }
    }

    /**
     * Appends messages to a copy of the current list, since ListAdapter needs a new list to diff,
     * and scrolls after the diff is applied; e.g. 5 old plus 2 new gives 7 and scrolls to index 6.
     */
    private fun updateBarrageMessages(messageList: List<ZIMBarrageMessage>) {

        val messages =
            ArrayList<LVMessage>(messageAdapter.currentList).apply {
                addAll(
                    messageList.map {
                        LVMessage(
                            content = it,
                        )
                    }
                )
            }
        messageAdapter.submitList(messages) {
            viewBinding.rvMessages.smoothScrollToPosition(messages.lastIndex)
        }
    }

    /**
     * The anchor gets the shared controls, cannot like their own room and has no share button.
     */
    private fun updateUI4Anchor() {
        updateUI4NoneAudience()
        viewBinding.thumbsUp.isEnabled = false
        viewBinding.ivShare.isVisible = false
    }

    /**
     * The assistant gets the shared controls and can also share.
     */
    private fun updateUI4Assistant() {
        updateUI4NoneAudience()
        viewBinding.ivShare.isVisible = true
    }

    private fun updateUI4Audience() {
        // The ConstraintSet is cloned from the root and applied back, so these visibility changes
        // replace what the layout last held for those ids.
        val set = ConstraintSet()
        set.clone(viewBinding.root)
        set.setVisibility(R.id.groupAnchor, false.toVisible())
        set.setVisibility(R.id.btnStart, false.toVisible())
        set.setVisibility(R.id.ivCamera, false.toVisible())
        set.setVisibility(R.id.ivBeauty, false.toVisible())
        set.setVisibility(R.id.btnStop, false.toVisible())
        set.setVisibility(R.id.btnStartRecording, false.toVisible())
        set.applyTo(viewBinding.root)

        viewBinding.tvSubscribe.isVisible = true
        viewBinding.thumbsUp.isEnabled = true
        // 按下即点赞
        viewBinding.thumbsUp.setOnTouchListener { _, event ->
            if (event.action == 0) {
                viewModel.thumbsUp()
            }
            false
        }
        viewBinding.ivShare.isVisible = true
        // Swiping between rooms is turned off for the audience.
        viewBinding.preview.isUserInputEnabled = false
    }

    /**
     * Shows the anchor controls; btnStart shows unless the current room is started, and btnStop
     * shows unless a room exists and is not started. With no room yet both show; a started room
     * shows only stop; a room not started shows only start.
     */
    private fun updateUI4NoneAudience() {
        val set = ConstraintSet()
        set.clone(viewBinding.root)
        set.setVisibility(R.id.groupAnchor, true.toVisible())
        set.setVisibility(R.id.ivCamera, true.toVisible())
        set.setVisibility(R.id.ivBeauty, true.toVisible())
        val current = viewModel.currentLivestream.value
        set.setVisibility(R.id.btnStart, (!(current != null && current.isStarted())).toVisible())
        val current1 = viewModel.currentLivestream.value
        set.setVisibility(R.id.btnStop, (!(current1 != null && !current1.isStarted())).toVisible())
        set.setVisibility(R.id.btnStartRecording, false.toVisible())
        set.applyTo(viewBinding.root)

        viewBinding.tvSubscribe.isVisible = false
        // Removes the audience like listener so the anchor and assistant do not like by touch.
        viewBinding.thumbsUp.setOnTouchListener(null)
        viewBinding.preview.isUserInputEnabled = false
    }

    /**
     * Binds member avatar URLs into round images, showing the avatar and hiding the count view on
     * each row.
     */
    class LivestreamMemberAdapter : BaseListAdapter<String, ItemLivestreamRoomMemberBinding>(
        StringDiff(),
        livestreamMemberBindingFactory
    ) {

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemLivestreamRoomMemberBinding>,
            item: String?, position: Int,
        ) {

            item ?: return

            val viewBinding = holder.viewBinding
            viewBinding.ivMemberAvatar.isVisible = true
            viewBinding.tvMemberCount.isVisible = false

            GlideHelper.with(viewBinding.ivMemberAvatar.context)
                .load(item)
                .applyRoundedCornersPlaceholder(15.dp(), R.mipmap.com_default_avatar, R.mipmap.com_default_avatar)
                .into(viewBinding.ivMemberAvatar)

        }

        companion object {
            val unit: Map<Int, String> = mapOf(10000 to "万", 1000 to "千")
        }

    }

    /**
     * Items count as the same only when they are the same String instance; equal text then only
     * counts as same content.
     */
    class StringDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Order matters: the view is set, the router injects the extras before roomInfo reads them,
     * views and observers are wired before the role is set so the role observers find them, and
     * then the room flow starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        initImmersionBar(null, true)
        ARouter.getInstance().inject(this)

        roomInfo = injectedRoomInfo!!

        initView()
        addObserver()

        // A missing role extra falls back to the user role kept by LivestreamManager.
        viewModel.role.value = role ?: LivestreamManager.userRole

        lifecycleScope.launch {
            startLivestreamFlow()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            // Two presses within 2000 ms exit the room: a press at 0 shows the toast, one at 1500
            // leaves, while one at 2500 shows the toast again.
            private var lastBackTime = 0L
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - lastBackTime < 2000) {
                    viewModel.uploadMemberLeft(viewModel.currentLivestream.value?.roomId)
                    stopLivestream()
                } else {
                    ToastUtils.showToast("再按一次退出直播间", 2000)
                }
                // Updated on every press, so the window always counts from the last press.
                lastBackTime = System.currentTimeMillis()
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Restarts the replay that onStop stopped.
        if (isMediaPlayer) {
            mediaPlayer?.start()
        }
        // Only set by live playing of another room's stream, so the room flow re-runs for live
        // viewers only.
        if (isLiveStreaming) {
            lifecycleScope.launch {
                startLivestreamFlow()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新触发观众界面的更新
        if (viewModel.isAudience.value == true) {
            viewModel.isAudience.value = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops replay and live streams when the screen is hidden; onRestart restarts them from
        // the same flags.
        if (isMediaPlayer) {
            mediaPlayer?.stop()
        }
        if (isLiveStreaming) {
            engine.stopPlayingStream(roomInfo.publishId)
            engine.stopPublishingStream()
        }
    }

    /**
     * Waits until the activity is STARTED. Anchors must grant every permission first; each later
     * true value re-runs initSDK and the join, while false shows the settings dialog. Others start
     * the engine and join the injected room directly.
     */
    private fun startLivestreamFlow() {
        lifecycleScope.launchWhenStarted {
            if (viewModel.role.value?.isAnchor() == true) {
                launcher.launch(PERMISSIONS)

                permissionFlow.collectLatest {
                    // The initial null means no answer yet, so nothing runs.
                    it ?: return@collectLatest
                    if (it) {
                        initSDK()

                        // The pager list starts with only the injected room; its observer selects
                        // that page.
                        viewModel.livestreams.value = listOf(roomInfo)
                        // 加入直播间
                        switchLivestreamRoom(roomInfo, roomInfo)
                    } else {
                        showNoPermissionDialog()
                    }
                }
            } else {
                initSDK()

                viewModel.livestreams.value = listOf(roomInfo)
                // 加入直播间
                switchLivestreamRoom(roomInfo, roomInfo)
            }
        }
    }

    /**
     * Tears down in order: recording (anchor only), publish, preview and play streams, the room
     * logout, then the engine is destroyed after its last use, the IM room is left and the
     * activity finishes.
     */
    private fun stopLivestream() {
        if (viewModel.isAnchor.value == true) viewModel.stopRecording()

        engine.stopPublishingStream()
        engine.stopPreview()
        engine.stopPlayingStream(roomInfo.publishId)
        val current = viewModel.currentLivestream.value
        engine.logoutRoom(current?.roomId)
        ZegoExpressEngine.destroyEngine(null)

        zim?.leaveRoom(current?.roomId, null)

        finish()
    }

    private var frontCamera: Boolean = true


    /**
     * Forces the lazy engine, starts the effects environment before beauty is enabled and its
     * parameters applied, sets 1080P video with no mirror, forces the IM client, then registers
     * both event handlers.
     */
    fun initSDK() {
        this::engine.get()
        engine.startEffectsEnv()

        engine.enableEffectsBeauty(true)
        engine.setEffectsBeautyParam(beautyParam)

        engine.setVideoConfig(ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_1080P))
        engine.setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR)

        this::zim.get()

        setEventHandler()
    }

    override fun autoImmersion() = false

    /**
     * Cannot be dismissed by tapping outside; the confirm button opens this app's system settings
     * page through a package: URI so the user can grant access.
     */
    fun showNoPermissionDialog() {
        MessageDialog.show(
            "权限申请",
            "进行直播需要开启【录像】和【录音】权限，请到“应信息->权限”" +
                    " 中授予！", "立即授予", "取消")
            .setCancelable(false)
            .setOkButtonClickListener { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = "package:${packageName}".toUri()
                startActivity(intent)
                false
            }
    }

    private fun handlePermissionResult(it: Map<String, Boolean>) {
        // true only if every requested permission was granted; an empty result map also gives
        // true, because all() on no entries is true.
        permissionFlow.value = it.all { entry -> entry.value }
    }
}
