package unnamed

import com.ex.videosdk.R
import com.kingja.loadsir.callback.Callback

/** The page state of a list that failed to load (layout_error: its message); a tap reloads. */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
