/*
 * Declares NestedSource and its inner NestedSourceChild, both extending BaseSource without adding
 * members.
 */
package unnamed

interface NestedSource : BaseSource {
    interface NestedSourceChild : BaseSource
}
