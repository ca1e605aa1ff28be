/*
 * Slides a view in from off-screen left to its laid-out position, decelerating over 400 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从左侧滑入的动画工厂，通过 translationX 实现左滑效果。
 */
class SlideInLeftAnimatorFactory(duration: Long) : app.animation.AnimatorFactory {

    val interpolator = DecelerateInterpolator(1.8f)
    override fun createAnimator(view: View): Animator {
        // The root width is read at call time, so the root must already be laid out, or a width of
        // 0 gives no movement; for example, a width of 1080 starts the view at -1080.
        val startX = - view.rootView.width.toFloat()
        return ObjectAnimator.ofFloat(view, "translationX", startX, 0f).apply {
            this.duration = 400L
            this.interpolator = this@SlideInLeftAnimatorFactory.interpolator
        }
    }
}
