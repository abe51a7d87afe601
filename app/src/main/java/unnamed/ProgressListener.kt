/*
 * Single-method callback for a float progress value, implementable as a lambda.
 */
package unnamed

fun interface ProgressListener {
    fun onProgress(f: Float)
}
