package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.Transport
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visibleOrGone
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import loadsir.LoadSirHelper
import loadsir.LoadSirManager
import state.ListUiState

/** Attaches the page states (loading, empty, error) to a list and applies load results to them. */
object LoadStateHelper {

    /** 上次触发加载的时间戳，用于防抖 */
    private var lastCallTime: Long = 0

    /**
     * 挂载空/错误/加载中状态服务。
     *
     * 重新加载回调带防抖：在 millis 间隔内只允许触发一次。
     *
     * @param millis 防抖间隔（毫秒）
     * @param callback 重新加载时调用的回调
     * @param view 要挂载状态页的布局
     */
    fun attachLoadService(millis: Long, callback: () -> Unit, view: ViewGroup): LoadSirHelper {
        // 获取 LoadSir
        val loadSir = LoadSirManager.getInstance()

        // Debounce: with millis = 500, calls at 1000 and 1300 ms run only the first, and a call at
        // 1600 runs again. lastCallTime is one top-level value, so every service attached here shares
        // the same window. A zero value lets the first call through.
        val reloadListener = Callback.OnReloadListener { view ->
            val now = System.currentTimeMillis()
            if (lastCallTime == 0L || now - lastCallTime >= millis) {
                lastCallTime = now
                callback.invoke()
            }
        }

        // Throws IllegalArgumentException when no configured target matches the given view.
        val targetContext = loadSir!!.config.plugins.find { it.equals(view) }
            ?: throw IllegalArgumentException("No TargetContext fit it")

        val loadLayout = targetContext.replaceView(view, reloadListener)

        // The service starts on the loading page (the config's default) until a state is applied.
        return LoadSirHelper(loadLayout, loadSir.config)

    }


    /**
     * 根据加载结果显示 UI
     *
     * @param data             加载结果数据
     * @param baseQuickAdapter 列表适配器
     * @param loadService      LoadSirHelper 实例
     * @param recyclerView     RecyclerView
     * @param refreshLayout    刷新控件
     */
    fun applyLoadResult(
        data: ListUiState,
        baseQuickAdapter: BaseBindingAdapter<*, *>,
        loadService: LoadSirHelper,
        recyclerView: RecyclerView,
        refreshLayout: SmartRefreshLayout
    ) {
        // 请求成功
        if (data.isSuccess) {
            if (data.isEmpty) {
                // 数据为空
                refreshLayout.finishRefresh()
                // The list is still submitted when it is empty, so old rows are replaced before the
                // empty page is shown.
                baseQuickAdapter.submitList(data.listData)
                showEmptyState(loadService)
            } else {
                // 有数据
                if (data.isRefresh) {
                    // 刷新
                    refreshLayout.finishRefresh()
                    baseQuickAdapter.submitList(data.listData)
                    // The scroll to the top is posted 300 ms later, not run straight after submitList.
                    recyclerView.postDelayed({ scrollToTop(recyclerView) }, 300)
                    loadService.showDefaultPage()
                } else if (!data.hasMore) {
                    // 没有更多数据
                    baseQuickAdapter.addAll(data.listData)
                    data.listData.addAll(baseQuickAdapter.items)
                    // In this branch the new items are added to the adapter as well. Load-more is closed
                    // with the no-more-data state.
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    loadService.showDefaultPage()
                } else {
                    // 加载更多
                    baseQuickAdapter.addAll(data.listData)
                    data.listData.addAll(baseQuickAdapter.items)
                    refreshLayout.finishLoadMore()
                    loadService.showDefaultPage()
                }
            }
        } else {
            // 请求失败
            if (data.isRefresh) {
                // 刷新失败
                showErrorMessage(loadService, data.errorMessage)
                // The text binder is registered before switching pages. An empty message adds no
                // binder, so the error page keeps its layout text.
                loadService.loadLayout.showCallback(ErrorCallback::class.java)
            } else {
                // 加载更多失败
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
    /**
     * 显示空数据状态
     */
    fun showEmptyState(loadService: LoadSirHelper) {
        // Empty strings leave the layout's default title, hint and image in place. Only the visibility
        // is applied.
        showEmptyView(loadService, "", "", "", true)
        loadService.loadLayout.showCallback(EmptyCallback::class.java)
    }
    /**
     * 显示错误信息
     */
    fun showErrorMessage(loadService: LoadSirHelper, message: String) {
        // A blank message registers nothing.
        if (message.isNotEmpty()) {
            val listener = Transport { context, view -> bindErrorText(message,context, view) }
            loadService.loadLayout.setCallBack(ErrorCallback::class.java,listener)
        }
    }
    /**
     * 显示空视图（带自定义参数的版本）
     *
     * @param loadService LoadSirHelper 实例
     * @param title      标题文字（空字符串则不更新）
     * @param titleTry   提示文字（空字符串则不更新）
     * @param img        图片地址（空字符串则不更新）
     * @param visible    是否显示标题视图
     */
    fun showEmptyView(loadService: LoadSirHelper, title: String, titleTry: String, img: String, visible: Boolean) {
        val listener = Transport { context, view -> bindEmptyContent(title, titleTry, img, visible, context, view) }
        loadService.loadLayout.setCallBack(EmptyCallback::class.java,listener)
    }

    private fun scrollToTop(recyclerView: RecyclerView) {
        recyclerView.smoothScrollToPosition(0)
    }

    private fun bindErrorText(message: String, context: Context, view: View) {
        view.findViewById<TextView>(com.ex.videosdk.R.id.error_text).text = message
    }

    private fun bindEmptyContent(title: String, titleTry: String, img: String, visible: Boolean, context: Context, view: View) {
        // Each text or image is only updated when its argument is non-empty. Visibility is applied on
        // every call.
        if (title.isNotEmpty())
            view.findViewById<TextView>(com.ex.videosdk.R.id.tvCallBackEmptyTitle).text = title
        if (titleTry.isNotEmpty())
            view.findViewById<TextView>(com.ex.videosdk.R.id.tvCallBackEmptyTry).text  = titleTry
        if (img.isNotEmpty())
            view.findViewById<ImageView>(com.ex.videosdk.R.id.ivCallBackEmptyImg).load(img)
        view.findViewById<View>(com.ex.videosdk.R.id.tvCallBackEmptyTitle).visibleOrGone(visible)
    }
}
