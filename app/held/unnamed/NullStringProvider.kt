/*
 * Supplies a string value that is null on every request.
 */
package unnamed

class NullStringProvider : ValueSupplier<String?> {
    override fun get(): String? {
        return null
    }
}
