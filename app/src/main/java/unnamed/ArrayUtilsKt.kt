/*
 * Array helpers: reflective creation of an array with a matching component type, and an
 * upper-bound check for toIndex.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal fun <T> newArray(size: Int, reference: Array<T>): Array<T> = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

internal fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
