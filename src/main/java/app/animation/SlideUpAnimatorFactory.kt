/*
 * Slides a view up from below into place by animating translationY back to zero, decelerating over
 * 400 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从底部推入的动画工厂，通过 translationY 实现上滑效果。
 */
class SlideUpAnimatorFactory(duration: Long) : app.animation.AnimatorFactory {

    val interpolator = DecelerateInterpolator(1.3f)
    override fun createAnimator(view: View): Animator {
        // Offsets by the view's own measured height, so a 200 px view starts 200 px lower; an
        // unmeasured view gives 0 and does not move.
        val startY = view.measuredHeight.toFloat()
        return ObjectAnimator.ofFloat(view, "translationY", startY, 0f).apply {
            this.duration = 400L
            this.interpolator = this@SlideUpAnimatorFactory.interpolator
        }
    }
}
