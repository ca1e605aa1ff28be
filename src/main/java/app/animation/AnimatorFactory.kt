package app.animation

import android.animation.Animator
import android.view.View

/** Builds the animator that shows a view (fade, scale, slide ...). */
interface AnimatorFactory {
    fun createAnimator(view: View): Animator
}
