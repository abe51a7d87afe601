/*
 * Lazily supplies RetryPolicies.RESTART_SPEC, a backoff spec using RetryMode.Restart.
 */
package unnamed

object RestartSpecFactory : Function0<RetrySpec> {

    override fun invoke(): RetrySpec {
        return RetrySpec.setJitter(RetrySpec.backoff(1700, 200), RetryMode.Restart)
    }
}
