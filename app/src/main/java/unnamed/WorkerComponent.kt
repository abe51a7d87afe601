/*
 * Contract for a named component that is set up through initialize.
 */
package unnamed

interface WorkerComponent {
    fun getName(): String

    fun initialize()
}
