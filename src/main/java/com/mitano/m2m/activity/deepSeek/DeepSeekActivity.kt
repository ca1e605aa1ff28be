/*
 * Runs a chat screen against a streaming chat-completion service and keeps its history in
 * DeepSeekObjBox. initViews wires up the list, input and toolbar and loads the first page of
 * stored messages; scrolling near the top loads older pages into the head of the adapter. A send
 * runs deepSeek on an IO coroutine: msgReview checks the text, the user message and an empty reply
 * item are added to the list, and the group's stored messages become the request. Each streamed
 * chunk then rewrites the last adapter item on the UI thread, and the reply is stored and
 * uploaded. The flags isCalling, isScroll, isLoading and isNewChat are shared by the touch, scroll
 * and stream callbacks, and unfilledHeight links the list layout to the keyboard panel built in
 * onStart.
 */
package com.mitano.m2m.activity.deepSeek

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityDeepSeekBinding
import com.mitano.m2m.db.deepSeek.DeepSeekObjBox
import com.mitano.m2m.db.deepSeek.FromToMessage
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.effective.android.panel.PanelSwitchHelper
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Date
import java.util.UUID

@Route(path = "/app/DeepSeek")
class DeepSeekActivity : BaseActivityKt(), CoroutineScope by MainScope() {
    lateinit var viewModel: DeepSeekVM
    lateinit var binding: ActivityDeepSeekBinding

    // 分页加载
    private var page: Long = 1 // 当前页数
    /**
     * Set before a page query starts and cleared after it, so repeated onScrolled calls near the
     * top do not start overlapping queries for the next page.
     */
    private var isLoading = false // 防止重复加载
    /**
     * Once set by the new-chat button, nothing in this class clears it, so top-of-list paging
     * stays off for the rest of this activity's life.
     */
    private var isNewChat = false // 是否是新对话

    private var mHelper: PanelSwitchHelper? = null

    /**
     * Decides whether streamed updates keep pinning the list to its bottom; the touch listener
     * clears it when the user drags away from the bottom during a call.
     */
    private var isScroll = true
    private lateinit var chatAdapter: ChatAdapter
    private var unfilledHeight = 0 // 不可滑动区域高度

    /**
     * Guards the send button against a second request. It is cleared on review rejection,
     * IOException, a non-success response, and after the stream is read.
     */
    private var isCalling = false // 是否正在请求接口

    /**
     * 获取垂直方向剩余可滑动距离
     * @param recyclerView 目标列表
     * @return 剩余距离（像素），0表示已滑到底部
     */
    private fun getVerticalScrollableDistance(recyclerView: RecyclerView): Int {
        // Returns 0 when there is no layout manager or the list is horizontal, which callers treat
        // as already at the bottom.
        val layoutManager = recyclerView.layoutManager ?: return 0
        if (layoutManager is LinearLayoutManager && layoutManager.orientation != RecyclerView.VERTICAL) {
            return 0
        }
        val totalScrollHeight = recyclerView.computeVerticalScrollRange()
        val visibleHeight =
            recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom
        val scrolledHeight = recyclerView.computeVerticalScrollOffset()
        // Worked example: a range of 3000, a height of 1040 with padding 20 top and 20 bottom
        // (visible 1000), and an offset of 1800 give 3000 - 1000 - 1800 = 200 pixels left to
        // scroll; overscroll is clamped to 0.
        return maxOf(0, (totalScrollHeight - visibleHeight) - scrolledHeight)
    }

    private fun scrollToBottom(chatList: RecyclerView) {
        // 需要滚动到的底部
        val needScrollCount = (chatList.adapter?.itemCount ?: 0) - 1
        if (needScrollCount >= -1) {
            chatList.scrollToPosition(needScrollCount)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            finish()
        }

        // 聊天记录
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.chatList.layoutManager = layoutManager
        chatAdapter = ChatAdapter(ArrayList(), this)
        binding.chatList.adapter = chatAdapter
        binding.chatList.itemAnimator = null // 取消RecyclerView动画

        //点击列表项隐藏软键盘
        chatAdapter.setOnItemClickListener { adapter, view, position ->
            BaseUtils.hideInputMethod(this, binding.chatList)
        }
        //复制
        chatAdapter.setOnItemLongClickListener { adapter, view, position ->
            val toFromMessage = adapter.getItem(position) as FromToMessage?
            BaseUtils.copy(toFromMessage?.message)
            // Returning true consumes the long press, so the click listener does not also hide the
            // keyboard.
            true
        }
        // The state view shows while the adapter has no items, for example right after the
        // new-chat button clears the list.
        val emptyView = View.inflate(this, R.layout.state_data, null)
        chatAdapter.stateView = emptyView
        chatAdapter.isStateViewEnable = true

        binding.btnSend.setOnClickListener {
            if (!isCalling) {
                // Set here as well as inside deepSeek so a second tap made before the IO coroutine
                // starts is ignored.
                isCalling = true
                launch(Dispatchers.IO) { deepSeek() }
            }
        }
        //监听滚动
        binding.chatList.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val verticalDistance = getVerticalScrollableDistance(binding.chatList)
                    // A drag during a call that leaves content below stops auto-follow. A drag at
                    // the bottom, or any drag while no call runs, turns it back on.
                    if (isCalling && verticalDistance > 0) { // 滚动到底部之前
                        // 正在请求接口时，滑动RecycleView禁止自动滚动
                        isScroll = false
                    } else {
                        isScroll = true
                    }
                }
            }
            // Returning false lets the RecyclerView still handle the touch and scroll normally.
            false
        }
        binding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 计算不可滑动区域高度
                val childCount = binding.chatList.childCount
                if (childCount > 0) {
                    val lastChild = binding.chatList.getChildAt(childCount - 1)
                    val lastChildBottom = lastChild.bottom
                    // RecyclerView 的底部（包括 padding）
                    val recyclerViewBottom = binding.chatList.height - binding.chatList.paddingBottom
                    // The gap between the last visible item and the list bottom, less the toolbar
                    // height. The panel helper in onStart subtracts it from the keyboard height,
                    // so a short list is pushed up less.
                    unfilledHeight = recyclerViewBottom - binding.tbView.height - lastChildBottom
                }


                // 获取 LayoutManager
                val layoutManager = binding.chatList.layoutManager
                if (layoutManager == null || isLoading) {
                    return
                }
                // 判断是否滑动到顶部
                val scrollOffset: Int = binding.chatList.computeVerticalScrollOffset()
                // An offset under 200 pixels counts as near the top. Each trigger loads the next
                // page (2, 3, …) within viewModel.start/end and inserts it at index 0.
                if (scrollOffset < 200 && !isNewChat) {
                    isLoading = true // 标记正在加载
                    page++ // 增加页数
                    launch {
                        // 从数据库加载数据
                        val msgs =
                            DeepSeekObjBox.queryMsg(
                                Global.userdata?.id ?: "",
                                page,
                                start = viewModel.start,
                                end = viewModel.end
                            )
                        // updateAdapter reverses the page before inserting, and the insert itself
                        // runs in a separately launched Main coroutine.
                        updateAdapter(msgs, 0)
                        isLoading = false // 加载完成
                    }
                }
            }
        })

        binding.chatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnSend.isEnabled = s.toString().isNotEmpty()
            }
        })


        binding.btnThinking.setOnClickListener {
            //设置深度思考
            viewModel.isDeepThinking.value = !(viewModel.isDeepThinking.value ?: false)
        }
        binding.tbView.setItemRightImageOnClickCallBack {
            //创建一个新的聊天
            if (chatAdapter.items.isNotEmpty()) {
                // Resetting page to 1 and setting isNewChat keeps top-scroll paging from pulling
                // earlier messages into the fresh conversation.
                page = 1
                isNewChat = true
                // 清空内存数据
                chatAdapter.submitList(mutableListOf())
                // 创建分组id
                viewModel.uuidGroup = UUID.randomUUID().toString().replace("-", "")
                // 设置标题
                binding.tbView.setTitleText("新对话")
            } else {
                // The list is already empty, so a new group id would add nothing.
                ToastUtils.showLongToast("你已在新的对话中")
            }
        }

        // The key it loads is read as viewModel.apiKey when deepSeek builds the Authorization
        // header.
        viewModel.loadApiKey()

        // Sets the initial enabled state; the TextWatcher only fires on later edits.
        binding.btnSend.isEnabled = binding.chatInput.text.toString().isNotEmpty()

        // The first page is loaded with page 1 directly, which matches the initial value of page,
        // so the first near-top scroll asks for page 2.
        launch {
            // 从数据库加载数据
            val msgs = DeepSeekObjBox.queryMsg(
                Global.userdata?.id ?: "", 1L,
                start = viewModel.start,
                end = viewModel.end
            )
            updateAdapter(msgs)
        }

        // 延迟500毫秒滚到底部
        Handler(Looper.getMainLooper()).postDelayed({
            // The delay gives the load launched above time to post its items before the jump; if
            // the query takes longer, this call runs before they arrive.
            scrollToBottom(binding.chatList)
        }, 500)
    }

    override fun loadData() {
    }

    override fun addObserver() {
        viewModel.chatMessage.observe(this) {
            if (it.isNotEmpty()) {
                // userType 1 marks messages the user sent, so the toolbar title follows the latest
                // question whenever the list is published.
                val msg = it.lastOrNull { item -> item.userType == 1 }
                binding.tbView.setTitleText(msg?.message)
            }
        }
        // 监听深度思考的改变
        viewModel.isDeepThinking.observe(this) {
            if (it) {
                // The tinted background marks deep thinking as on; deepSeek reads the flag once
                // per send.
                binding.btnThinking.setBackgroundColor("#1f2D8AB8".toColorInt())
            } else {
                binding.btnThinking.setBackgroundColor("#f5f5f5".toColorInt())
            }
        }
    }

    // Waits until the item is in the adapter: the reply stream below writes into its last item.
    private suspend fun sendMessageToView(item: FromToMessage) {
        withContext(Dispatchers.Main) {
            chatAdapter.add(item)
            scrollToBottom(binding.chatList)
            // 清空输入框
            binding.chatInput.setText("")
            // 发送数据给界面更新
            viewModel.chatMessage.setValue(chatAdapter.items)
        }
    }

    //更新适配器数据
    fun updateAdapter(msgs: List<FromToMessage>, index: Int? = null) {
        launch(Dispatchers.Main) {
            if (index != null) {
                // The page is reversed before insertion, and with index 0 it is placed above the
                // items already shown.
                chatAdapter.addAll(index, msgs.reversed())
            } else {
                chatAdapter.addAll(msgs.reversed())
            }
            viewModel.chatMessage.setValue(chatAdapter.items)
        }
    }

    @SuppressLint("SetTextI18n")
    suspend fun deepSeek() {
        isCalling = true // 正在调用接口

        var name = UUID.randomUUID().toString()
        // Removing the dashes gives a 32-character hex id used as msgUid.
        name = if (BaseUtils.notEmpty(name)) name.replace("-", "") else name
        val msg = binding.chatInput.text.toString()

        // 发送消息-------------------------------------------------------------------------------
        val result = viewModel.msgReview(msg)
        // Only an explicit false blocks the send; a null result or null data lets the message
        // through.
        if (result?.data == false) {
            isCalling = false
            ToastUtils.showLongToast("您输入的内容包含敏感词，请重新输入")
            return
        }
        val sendMsg = FromToMessage(
            timestamp = Date().time,
            userId = Global.userdata?.id,
            message = msg,
            userType = 1,
            msgUidGroup = viewModel.uuidGroup,
            msgUid = name,
            msgType = "word",
        )
        sendMessageToView(sendMsg) // 添加到适配器，更新到界面

        // The message is stored before queryMsgGroup runs below, so the request context includes
        // the question just sent.
        DeepSeekObjBox.addMsg(sendMsg) // 存储到数据库

        // Read once here, so toggling the button mid-stream does not change how this reply is
        // assembled.
        val isThinking = viewModel.isDeepThinking.value ?: false // 是否深度思考
        // 深度思考内容---------------------------------------------------------------------------------
        var name_thinking = UUID.randomUUID().toString() //唯一id
        name_thinking =
            if (BaseUtils.notEmpty(name_thinking)) name_thinking.replace("-", "") else name_thinking
        // 创建一个空的消息，准备用于深度思考
        val thinkingMessage_sql = FromToMessage(
            timestamp = Date().time,
            userId = Global.userdata?.id,
            message = "",
            userType = 0,
            msgUidGroup = viewModel.uuidGroup,
            msgUid = name_thinking,
            msgType = "thinking",
        )
        // This empty reply item becomes the adapter's last item, and every streamed chunk is
        // written into it.
        sendMessageToView(thinkingMessage_sql)

        val dataList =
            DeepSeekObjBox.queryMsgGroup(Global.userdata?.id ?: "", viewModel.uuidGroup, 1)
        val randList = ArrayList<Message>()
        // Every non-empty stored message in the group is sent with the role "user", replies
        // included. The list is reversed from the query order before sending.
        for (i in dataList.reversed()) {
            if (BaseUtils.notEmpty(i.message)) {
                randList.add(Message("user", i.message!!, ""))
            }
        }
        // When the group holds earlier messages, an instruction is put first telling the model to
        // think about and answer only the last question from the context.
        if (dataList.size > 1) {
            randList.add(
                0, Message(
                    "user",
                    "根据上下文只思考和回答最后一个问题",
                    ""
                )
            )
        }

        // The true argument asks for a streamed response, which is read line by line below.
        val chatRequest = ChatRequest(
            viewModel.modelId,
            true,
            randList
        )
        // 请求deepSeek接口
        launch(Dispatchers.IO) {
            val base = "Bearer ${viewModel.apiKey}"
            val response = try {
                NetWorkDeepSeek.getDeepSeekService()
                    .getChatResponse(base, chatRequest).execute()
            } catch (e: IOException) {
                // On a network failure the call flag is cleared and the empty reply item stays in
                // the list unchanged.
                isCalling = false
                return@launch
            }
            if (response.isSuccessful) {
                response.body()?.use {
                    val reader =
                        it.source() // 获取 BufferedSource
                    val sb = StringBuilder()
                    // 获取最后一个item
                    val lastOne = chatAdapter.getItem(chatAdapter.items.size - 1) as FromToMessage?
                    var isFirst = 0
                    while (!reader.exhausted()) {
                        val line = reader.readUtf8Line()
                        if (line != null && line != "" && line.length > 5) {
                            // Drops the first five characters, so a line like "data: {...}"
                            // becomes " {...}"; lines with no brace, such as an end marker, are
                            // skipped.
                            val str = line.substring(5, line.length)
                            if (str.contains("{")) {
                                val chatResponse = Gson().fromJson(str, ChatResponse::class.java)
                                val text = (chatResponse.choices[0].delta.content)
                                val reasoning_content =
                                    chatResponse.choices[0].delta.reasoning_content
                                // In thinking mode the reasoning is wrapped in a ``` fence: it
                                // opens on the first reasoning chunk while sb is still empty.
                                if (isThinking) {
                                    if (sb.toString().isEmpty()
                                        && BaseUtils.notEmpty(reasoning_content)
                                    ) {
                                        // 开始思考-----------------------
                                        sb.append("```\n")
                                    }
                                }
                                if (isThinking) {
                                    // The fence closes once, on the first chunk that has content
                                    // but no reasoning. Example: reasoning "a" and "b", then
                                    // content "c" give sb = "```\nab\n```c".
                                    if (BaseUtils.notEmpty(text) && !BaseUtils.notEmpty(reasoning_content) && isFirst == 0) {
                                        // 结束思考-----------------------
                                        sb.append("\n```")
                                        isFirst = 1
                                    }
                                }
                                //将text追加到string
                                if (BaseUtils.notEmpty(reasoning_content) && isThinking) {
                                    sb.append(reasoning_content)
                                    // 在这里更新 UI
                                    runOnUiThread {
                                        // Each update rewrites the whole accumulated text rather
                                        // than appending, and changing msgType to "word" makes the
                                        // adapter render the item as text.
                                        thinkingMessage_sql.message = sb.toString() //保存思考后的结果
                                        lastOne?.msgType = "word" //使用text结构
                                        lastOne?.message = thinkingMessage_sql.message
                                        chatAdapter.notifyItemRangeChanged(
                                            chatAdapter.items.size - 1,
                                            1
                                        )
                                        // Posting the scroll lets it measure the list after the
                                        // notified item has been laid out with its longer text.
                                        binding.chatList.post {
                                            if (isScroll) {
                                                // 判断是否能滚动
                                                val scrollableDistance =
                                                    getVerticalScrollableDistance(binding.chatList)
                                                binding.chatList.scrollBy(0, scrollableDistance)
                                            }
                                        }

                                    }
                                }
                                // Content chunks are appended after any reasoning, so in thinking
                                // mode the answer follows the closing fence.
                                if (BaseUtils.notEmpty(text)) {
                                    sb.append(text)
                                    // 在这里更新 UI
                                    runOnUiThread {
                                        thinkingMessage_sql.message = sb.toString() //保存思考后的结果
                                        lastOne?.msgType = "word" //使用text结构
                                        lastOne?.message = thinkingMessage_sql.message
                                        chatAdapter.notifyItemRangeChanged(
                                            chatAdapter.items.size - 1,
                                            1
                                        )
                                        binding.chatList.post {
                                            if (isScroll) {
                                                // 判断是否能滚动
                                                val scrollableDistance =
                                                    getVerticalScrollableDistance(binding.chatList)
                                                binding.chatList.scrollBy(0, scrollableDistance)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    isCalling = false // 调用接口结束
                }
            } else {
                runOnUiThread {
                    isCalling = false // 调用接口结束
                    // 获取最后一个item
                    val lastOne = chatAdapter.getItem(chatAdapter.items.size - 1) as FromToMessage?
                    lastOne?.msgType = "word" //使用text结构
                    // On a non-success status the empty reply item is replaced with a busy-server
                    // message before it is stored.
                    lastOne?.message = "服务器繁忙，请稍后再试"
                    chatAdapter.notifyItemRangeChanged(
                        chatAdapter.items.size - 1,
                        1
                    )
                    DeepSeekObjBox.addMsg(thinkingMessage_sql) // 存储到数据库

                }
            }
            // Stored and uploaded on the UI thread, after the text updates posted above have run.
            runOnUiThread {
                DeepSeekObjBox.addMsg(thinkingMessage_sql) // 存储到数据库
                // 上报数据
                val msg = sendMsg
                val think = thinkingMessage_sql
                // Uploads the question together with the final accumulated reply text, or the busy
                // message after a failed status.
                viewModel.msgUpload(msg.message ?: "", think.message ?: "")
            }
        }
    }

    override fun autoImmersion(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_seek)
        viewModel = ViewModelProvider(this)[DeepSeekVM::class.java]
        val immersionBar = ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.theme_bottom_color)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
        // Pads the toolbar for the transparent status bar so it is not drawn under it.
        immersionBar.titleBar(binding.tbView)
        immersionBar.init()

        //处理返回键
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    mHelper?.hookSystemBackByPanelSwitcher() // 拦截返回事件
                }
            })
        // Keeps the screen awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        //绑定输入法监听
        mHelper = mHelper ?: PanelSwitchHelper.Builder(this)
            .addEditTextFocusChangeListener {
                it.onFocusChange { _, _ -> }
            }
            .addViewClickListener {
                it.onClickBefore { }
            }
            .addPanelChangeListener {
                it.onKeyboard {
                }
                it.onPanel {}
                it.onNone {}
                it.onPanelSizeChange { _, _, _, _, _, _ -> }
            }
            .addContentScrollMeasurer {
                //输入法弹起后 rv 需要被隐藏的高度
                it.getScrollDistance { height ->
                    height - unfilledHeight
                }
                //定位到焦点的view
                it.getScrollViewId { R.id.chat_list }
            }
            .contentScrollOutsideEnable(false)
            .logTrack(false)
            .build(false)
    }

    /**
     * Cancelling the MainScope stops every coroutine launched on this activity, including a
     * running stream job, before the views are torn down.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    companion object {
        fun startAction() {
            // The path matches the @Route annotation on this class, so navigation opens this
            // activity.
            ARouter.getInstance().build("/app/DeepSeek").navigation()
        }
    }
}
