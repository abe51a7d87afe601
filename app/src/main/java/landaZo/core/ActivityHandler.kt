package landaZo.core

import android.app.Activity
import androidx.fragment.app.Fragment as i

/**
 * consumeBackPress returns a Boolean, true meaning the fragment's back press was consumed.
 */
interface ActivityHandler {
    fun consumeBackPress(fragment: i): Boolean
    fun attachActivity(activity: Activity)
}
