/*
 * Contract for a tagged component with active and loading flags, prepared and released.
 */
package unnamed

interface ViewController {
    val tag: String
    val isActive: Boolean
    val isLoading: Boolean
    fun prepare()
    fun release()
}
