/*
 * Suspends while the session in stateRef runs. stateRef must be non-null first, or !! throws.
 */
package unnamed

class SuperviseLoop(private val stateRef: MutableRef<SupervisedSession?>) {
    suspend fun supervise() {
        val loop = stateRef.value!!
        loop.run()
    }
}
