package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ComposeInputSession(
    override val view: View,
    @JvmField val stateHolder: PendingStateHolder,
    @JvmField val coroutineScope: CoroutineContextProvider,
) : CommentReportable, CoroutineContextProvider {
    @JvmField
    val connection = AtomicReference<Any?>(null)

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Runs an input method session for [request] in place of the current one.
     *
     * Never returns normally.
     */
    override suspend fun bind(request: InputMethodRequest): Nothing = runInScope(
        SessionCancellingPreviousCoroutine(
            connection,
            null,
            InputSessionFactory(request, this),
            StartInputMethodJob(this, null),
        )
    )

    /**
     * Creates an input connection for the current session, or returns null when there is no
     * session or it has already been disposed.
     */
    fun createInputConnection(info: EditorInfo): SessionInputConnection? =
        (currentSession(connection) as WeakViewRegistry?)?.run {
            // The lock makes the dirty check, creation and registration one step, so no connection
            // is added once the session is disposed.
            synchronized(lock) {
                if (!isDirty) {
                    val delegate = lifecycleOwner.createInputConnection(info)
                    val remover = ObserverRemover(this)
                    (if (Build.VERSION.SDK_INT >= 34) {
                        SessionInputConnectionApi34(delegate, remover)
                    } else {
                        SessionInputConnection(delegate, remover)
                    }).also {
                        // Held weakly so this list does not keep closed connections alive.
                        listeners.add(WeakReference(it))
                    }
                } else {
                    null
                }
            }
        }

    /**
     * False when there is no session or it is dirty.
     */
    fun isActive(): Boolean = (currentSession(connection) as WeakViewRegistry?)?.let { !it.isDirty } ?: false
}
