package unnamed

import android.view.View

class ActionClickListener2(
    private val callback: Any,
    private val listenerType: Int
) : View.OnClickListener {

    /**
     * The callback is run as a () -> Unit whatever the listenerType. A mismatch throws
     * ClassCastException on click.
     */
    override fun onClick(v: View?) {
        if (listenerType == 0) {
            (callback as () -> Unit).invoke()
        } else {
            val communityQuestionListener = callback as () -> Unit
            communityQuestionListener.invoke()
        }
    }
}
