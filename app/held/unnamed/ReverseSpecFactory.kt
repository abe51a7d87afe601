/*
 * Builds the backoff RetrySpec with RetryMode.Reverse that RetryPolicies creates lazily at
 * initialisation.
 */
package unnamed

object ReverseSpecFactory : Function0<RetrySpec> {

    override fun invoke(): RetrySpec {
        return RetrySpec.setJitter(RetrySpec.backoff(600, 200), RetryMode.Reverse)
    }
}
