/*
 * Declares one property whose value is itself a CallerFrameProvider, so providers link together.
 */
package unnamed

interface CallerFrameProvider {
    val callerFrame: CallerFrameProvider
}
