/*
 * Click handler that dismisses the popup held in a shared reference, doing nothing while the
 * reference is still empty.
 */
package com.ex.videosdk.ui.activity

import android.view.View

import com.ex.videosdk.veiw.xpop.BottomPopupViewEx

import kotlin.jvm.internal.Ref

class DismissDialogOnClick(
    private val dialogRef: Ref.ObjectRef<BottomPopupViewEx>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialogRef.element?.dismiss()
    }

}
