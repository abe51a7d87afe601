/*
 * Opens the private "app_preferences" file once, when the class is built, and exposes it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences file. */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}
