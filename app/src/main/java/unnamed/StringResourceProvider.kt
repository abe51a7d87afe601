/*
 * Looks up a string by its resource id and always returns a non-null String.
 */
package unnamed

interface StringResourceProvider {
    fun getStringResource(resId: Int): String
}
