/*
 * Binds the app to Firebase's SessionLifecycleService and hands it a client Messenger. The
 * intent's action is this process's id, and the messenger goes in as an extra. If binding returns
 * false or throws SecurityException, the connection is unbound quietly.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Messenger
import android.os.Process
import com.google.firebase.sessions.SessionLifecycleService

class SessionLifecycleBinder(val firebaseApp: FirebaseAppHandle) : MessengerListener {

    override fun bindMessenger(messenger: Messenger, connection: MessengerCallback) {
        // Checks the app handle before its context is used.
        firebaseApp.ensureNotDeleted()

        val applicationContext = firebaseApp.appContext.applicationContext
        val intent = Intent(applicationContext, SessionLifecycleService::class.java).apply {
            setAction(Process.myPid().toString())
            putExtra("ClientCallbackMessenger", messenger)
        }

        try {
            val success = applicationContext.bindService(
                intent,
                connection,
                Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE,
            )

            if (success) return
        } catch (e: SecurityException) {
            // Binding failed; the connection is released below
        }

        // Reached only on failure, because success returns early.
        unbindQuietly(applicationContext, connection)
    }

    companion object {
        /**
         * Any IllegalArgumentException from unbinding is swallowed.
         */
        fun unbindQuietly(context: Context, connection: MessengerCallback) {
            try {
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                // The connection was not bound
            }
        }
    }
}
