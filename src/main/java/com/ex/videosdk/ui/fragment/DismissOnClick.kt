/*
 * Click handler that dismisses the given center popup whenever the view is clicked.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx

internal class DismissOnClick(private val dialog: CenterPopupViewEx) : (View) -> Unit {
    override operator fun invoke(view: View) {
        dialog.dismiss()
    }
}
