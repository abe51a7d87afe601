package unnamed

import android.util.Log

/** The player's error kind for FcNonFatalException. */
enum class AppErrorType(private val code: Int) : NonFatalErrorSource {
    PlayerError(1);

    override fun code(): Int = code
}

/** Reports a player's error; one not shown to the user goes to the log. */
class PlaybackErrorReporter {
    fun onError(error: Throwable, showToUser: Boolean) {
        Log.w("PlaybackErrorReporter", "player error (shown to user: $showToUser)", error)
    }
}
