/*
 * Creates a session, returned as an IndexPair, from timeout and density.
 */
package unnamed

internal interface SessionFactory {

    public fun createSession(
        timeoutMillis: Long,
        density: DensityConverter
    ): IndexPair
}
