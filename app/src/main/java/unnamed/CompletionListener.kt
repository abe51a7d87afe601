/*
 * Callback interface with a single onComplete method that takes no arguments.
 */
package unnamed

interface CompletionListener {
    fun onComplete()
}
