/*
 * Builds a linear alpha fade-in animator for a view, from startAlpha up to fully opaque; each call
 * returns a new ObjectAnimator.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画工厂，通过 alpha 属性实现渐变效果。
 */
class FadeAnimatorFactory(val duration: Long = 300L, val startAlpha: Float = 0f) : app.animation.AnimatorFactory {

    val interpolator = LinearInterpolator()
    override fun createAnimator(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            // The qualified this is needed because inside apply a plain duration would name the
            // animator's own property.
            this.duration = this@FadeAnimatorFactory.duration
            this.interpolator = this@FadeAnimatorFactory.interpolator
        }
    }
}
