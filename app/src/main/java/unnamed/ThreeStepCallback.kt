/*
 * Declares three callbacks, for preparing, starting and finishing, and each implementation must
 * supply all three.
 */
package unnamed

interface ThreeStepCallback {
    fun onPrepare()

    fun onStart()

    fun onFinish()
}
