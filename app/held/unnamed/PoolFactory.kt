/*
 * Builds the lazily created observer with ObserverCallback and stores its write-observer
 * registration on it before returning it.
 */
package unnamed

object PoolFactory : Function0<StateObserver> {
    override fun invoke(): StateObserver {
        val observer = StateObserver(ObserverCallback)
        observer.registration = SnapshotRegistry.registerWriteObserver(observer.writeObserver)
        return observer
    }
}
