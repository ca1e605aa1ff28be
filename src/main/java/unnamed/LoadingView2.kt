/*
 * Defines the LoadSir loading page: when its layout is created it installs a ProgressDrawable in
 * the ivLoading image, starts animating it on attach and stops it on detach. onViewCreate must run
 * before onAttach or onDetach, because both animation methods dereference mProgressView with !!
 * and would throw while it is still null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import com.kingja.loadsir.callback.Callback
import com.ex.videosdk.R
import com.scwang.smart.drawable.ProgressDrawable

/**
 * 自定义加载动画页面。
 * 使用 ProgressDrawable 作为进度指示器。
 */
class LoadingView2 : Callback() {
    var mProgressView: ImageView? = null
    var mProgressDrawable: ProgressDrawable? = null

    override fun onCreateView(): Int = R.layout.layout_loading

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        mProgressView = view?.findViewById(R.id.ivLoading)
        mProgressDrawable = ProgressDrawable()
        mProgressDrawable?.apply {
            // 灰色 #666666
            setColor(-0x99999a)
        }
        mProgressView!!.setImageDrawable(mProgressDrawable)
    }

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        onStartAnimator()
    }
    override fun onDetach() {
        super.onDetach()
        onFinish()
    }

    fun onFinish() {
        val progressView = mProgressView!!
        val drawable = progressView.drawable
        if (drawable is Animatable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        } else {
            // For a drawable that is not animatable, this resets the view's rotation to 0
            // immediately, replacing the long spin started in onStartAnimator.
            progressView.animate().rotation(0f).setDuration(0L)
        }
    }
    /**
     * Returning true consumes the reload tap, so touching the loading page does not fire the
     * reload listener.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean = true

    fun onStartAnimator() {
        val progressView = mProgressView!!
        progressView.visibility = View.VISIBLE
        val drawable = progressView.drawable
        if (drawable is Animatable) {
            drawable.start()
        } else {
            // 36000 degrees over 100000 ms is 100 full turns, about one turn per second.
            progressView.animate()
                .rotation(36000f)
                .setDuration(100000L)
        }
    }
}
