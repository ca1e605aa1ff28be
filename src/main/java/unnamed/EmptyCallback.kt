package unnamed

import com.ex.videosdk.R
import com.kingja.loadsir.callback.Callback

/** The page state of a list with nothing in it (layout_empty: image, title, hint). */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
