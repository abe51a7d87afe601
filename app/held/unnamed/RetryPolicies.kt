package unnamed

import androidx.annotation.Keep
@Keep
object RetryPolicies {
    init {
        // the reverse spec is created lazily but never stored
        lazy(ReverseSpecFactory)
    }

    /**
     * RestartSpecFactory runs on first read, and that one spec is reused after that.
     */
    val RESTART_SPEC by lazy(RestartSpecFactory)
}
