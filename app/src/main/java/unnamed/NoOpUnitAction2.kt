/*
 * Provides one shared action that does nothing when invoked.
 */
package unnamed

internal class NoOpUnitAction2 : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val instance = NoOpUnitAction2()
    }
}
