/*
 * Connects a FirebaseAuth instance to one AuthChangeListener that holds this manager, and routes
 * auth request tasks to result and failure callbacks. initialize attaches the listener and
 * finalize detaches it, so the listener is created once as a field and the same instance is added
 * and removed.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth

class AuthStateManager(
    val auth: FirebaseAuth,
    val itemMapper: AdSource,
    val loggerSource: LoggerSource,
    val userRepository: UserRepository,
    val profileSource: ProfileSource2,
    val profileStore: ProfileStore,
    val authUseCase: AuthUseCase,
    val cleanupUseCase: CleanupUseCase,
    val errorReporter: ErrorReporter,
) : Initializable {

    val listener =
        AuthChangeListener(
            manager = this,
        )

    /**
     * Clears the profile store first, then runs the cleanup use case.
     */
    fun runCleanup() {
        profileStore.execute()
        cleanupUseCase.execute()
    }

    /**
     * On success the task's result reaches AuthResultCallback with this manager and the original
     * request; on failure AuthFailureListener receives this manager.
     */
    fun handleResult(request: AuthRequest) {
        request.toTask().addOnSuccessListener(
            SuccessListenerAdapter(AuthResultCallback(1, this, request)),
        ).addOnFailureListener(
            AuthFailureListener(this),
        )
    }

    override fun finalize() {
        auth.d.remove(listener)
    }

    override fun initialize() {
        auth.d.add(listener)

        auth.u.execute(
            com.google.firebase.auth.e(
                auth,
                listener,
            ),
        )
    }
}
