/*
 * Declares a single provideState method returning a DialogState; T appears in no member.
 */
package unnamed

interface ValueProvider4<T> {
    fun provideState(): DialogState
}
