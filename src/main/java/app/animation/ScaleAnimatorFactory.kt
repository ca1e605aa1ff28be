/*
 * Builds a pop-in animator that scales a view's width and height together from half size to full
 * size, decelerating over a fixed 300 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 缩放弹入动画工厂，从 0.5 到 1 的缩放。
 */
class ScaleAnimatorFactory(duration: Long, value: Float) : app.animation.AnimatorFactory {

    val interpolator = DecelerateInterpolator()

    override fun createAnimator(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        return AnimatorSet().apply {
            this.duration = 300L
            this.interpolator = this@ScaleAnimatorFactory.interpolator
            // with() starts scaleY at the same moment as scaleX, so the view grows uniformly in
            // both directions.
            play(scaleX).with(scaleY)
        }
    }
}
