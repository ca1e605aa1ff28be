/*
 * Click handler that dismisses the given popup, whatever view was clicked.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx

class DismissPopupAction2(val popup: CenterPopupViewEx) : Function1<View, Unit> {
    override fun invoke(it: View) {
        popup.dismiss()
    }

}
