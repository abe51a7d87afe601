package unnamed

/**
 * Session timeout configuration.
 *
 * @property timeoutSeconds Timeout in seconds. Defaults to 30 minutes.
 */
class SessionTimeoutConfig {
    /**
     * 1800 seconds is 30 × 60, the 30-minute default.
     */
    var timeoutSeconds: Long = 1800L
}
