/*
 * Casts its argument to String; null or any other type throws.
 */
package unnamed

internal object StringCaster : (Any?) -> String {
    override fun invoke(p1: Any?): String {
        return p1 as String
    }
}
