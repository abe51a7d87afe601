/*
 * Wraps a qoe store, exposed as a tp6 property, and returns a new DialogState over it on each
 * provideState call.
 */
package unnamed

class ScopedFactory2<T>(
    store: qoe,
) : ValueProvider4<T> {
    val store: tp6 = store

    override fun provideState(): DialogState<T> {
        return DialogState(store)
    }
}
