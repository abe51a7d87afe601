/*
 * Derives per-process file names once, on first access, from the current process name.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64

/**
 * Names of the session data and settings files for the current process.
 */
internal object SessionFileNames {
    @JvmField
    val dataFileName: String
    @JvmField
    val settingsFileName: String

    init {
        // The process name comes from the newest API the device supports and ends as an empty
        // string if none is known.
        val processName = when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) -> Process.myProcessName()
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ->
                Application.getProcessName() ?: ProcessNames.legacyProcessName() ?: ""
            else -> ProcessNames.legacyProcessName() ?: ""
        }

        // URL-safe, unwrapped Base64 avoids slashes and line breaks in the file names.
        val processNameBase64 = Base64.encodeToString(
            processName.encodeToByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        dataFileName = "firebase_session_${processNameBase64}_data"
        settingsFileName = "firebase_session_${processNameBase64}_settings"
    }
}
