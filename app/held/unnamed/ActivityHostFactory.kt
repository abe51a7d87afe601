/*
 * Functional interface whose single method builds an InAppUpdateManager for a given Activity.
 */
package unnamed

import android.app.Activity

fun interface ActivityHostFactory {
    fun create(activity: Activity): InAppUpdateManager
}
