package unnamed

import android.view.View

class ActionClickListener2(
    private val callback: Any,
    private val listenerType: Int
) : View.OnClickListener {

    /**
     * listenerType 0 needs callback of the ui type. Any other value needs a () -> Unit. A mismatch
     * throws ClassCastException on click.
     */
    override fun onClick(v: View?) {
        if (listenerType == 0) {
            com.google.android.exoplayer2.ui.d.a(callback as com.google.android.exoplayer2.ui.d)
        } else {
            val communityQuestionListener = callback as () -> Unit
            communityQuestionListener.invoke()
        }
    }
}
