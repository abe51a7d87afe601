/*
 * Click listener that forwards every click to the activity's back-press handling.
 */
package unnamed

import android.view.View

class BackPressClickListener(
    private val activity: BaseActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
