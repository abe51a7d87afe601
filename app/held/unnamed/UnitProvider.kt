/*
 * Single-method interface, so a lambda returning ProvidedUnit can implement it.
 */
package unnamed

fun interface UnitProvider {
    fun provideUnit(): ProvidedUnit
}
