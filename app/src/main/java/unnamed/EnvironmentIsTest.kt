package unnamed

import android.os.Build

/**
 * True when the app runs inside a test environment (Robolectric reports the fingerprint
 * "robolectric"); MainApplication then skips the readiness sources.
 */
fun Environment.isTest(): Boolean = Build.FINGERPRINT == "robolectric"
