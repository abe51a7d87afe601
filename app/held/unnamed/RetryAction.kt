/*
 * No-argument callback that runs performAction on the given snackbar message.
 */
package unnamed

class RetryAction(val target: SnackbarMessage2) : Function0<Unit> {

    override fun invoke() {
        target.performAction()
    }
}
