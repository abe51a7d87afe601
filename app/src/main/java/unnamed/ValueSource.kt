/*
 * Contract exposing primary, secondary and fallback values as non-null Any.
 */
package unnamed

internal interface ValueSource<T> {
    fun getPrimary(): Any
    fun getSecondary(): Any
    fun getFallback(): Any
}
