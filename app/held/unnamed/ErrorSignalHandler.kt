/*
 * Returns a callback that ignores the given throwable and posts Unit to the owner's error events.
 */
package unnamed

internal fun ErrorSignalHandler(owner: BaseViewModel): Function1<Throwable, Unit> {
    return { e ->
        owner.errorEvents.post(Unit)
    }
}
