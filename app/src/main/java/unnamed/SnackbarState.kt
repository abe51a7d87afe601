package unnamed

import android.app.Activity
import android.widget.Toast
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** Messages queued for the user; [bind] shows them in the given activity while it runs. */
class SnackbarState {
    private val messages = Channel<String>(Channel.BUFFERED)

    fun show(message: String) {
        messages.trySend(message)
    }

    suspend fun bind(activity: Activity) {
        messages.receiveAsFlow().collect { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }
}
