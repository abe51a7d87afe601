/*
 * Invoking this builds a SignInCallback from the owner and continuation, wraps it in a
 * CodeReceivedListener, and passes that listener to startSso on the SsoManager instance.
 */
package unnamed

class CodeCallbackRegistration(
    val owner: SsoRepository,
    resultContinuation: SignInTask
) : () -> Unit {

    val resultContinuation: ResultContinuation<String> = resultContinuation

    override operator fun invoke() {
        val callback = SignInCallback(owner, resultContinuation)
        val manager = SsoManager.getInstance()
        val listener = CodeReceivedListener(callback)
        manager.startSso(SsoRequest(listener, manager), listener)
    }
}
