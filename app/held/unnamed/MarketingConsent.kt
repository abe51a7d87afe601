/*
 * Singleton consent purpose keyed emailMarketing; every MarketingConsent instance compares equal
 * and shares one fixed hash constant.
 */
package unnamed

object MarketingConsent : ConsentPurpose.Keyed("emailMarketing") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingConsent) return false
        return true
    }

    override fun hashCode(): Int = -1048368625

    override fun toString(): String = "Marketing"
}
