package unnamed

import android.content.Context
import android.provider.Settings

/**
 * Whether FirebaseRemoteConfigSource fetches at all: not on a Firebase Test Lab
 * device, which marks itself with the system setting "firebase.test.lab".
 */
class PlatformGate(private val context: Context) {
    fun shouldSkipFetch(): Boolean =
        Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"
}
