/*
 * Serves keyed values from two sources: initial lists that resolve consumes one item at a time,
 * and suppliers added by register. getEntries merges both sources, and supplier output overwrites
 * a key's remaining initial list unless a lone supplier returns null.
 */
package unnamed

class ValueRegistry(
    initialEntries: Map<String, List<Any?>>? = null,
    private val validator: (Any) -> Boolean
) : Registry {

    private val initialValues: MutableMap<String, List<Any?>> =
        initialEntries?.toMutableMap() ?: mutableMapOf()
    private val suppliers: MutableMap<String, MutableList<() -> Any?>> = mutableMapOf()

    override fun matches(value: Any): Boolean = validator(value)
    override fun register(key: String, supplier: () -> Any?): Registration {
        if (key.isBlank()) {
            throw IllegalArgumentException("Registered key is empty or blank")
        }

        suppliers.getOrPut(key, ::mutableListOf).add(supplier)

        return object : Registration {
            override fun unregister() {
                // Removes only this supplier, and the key is put back only while other suppliers
                // remain.
                suppliers.remove(key)?.also { it.remove(supplier) }
                    ?.takeIf(MutableList<*>::isNotEmpty)
                    ?.also { suppliers[key] = it }
            }
        }
    }

    override fun getEntries(): Map<String, List<Any?>> {
        val result = initialValues.toMutableMap()

        suppliers.forEach { (key, values) ->
            if (values.size == 1) {
                // a single supplier that yields null leaves no entry
                values[0].invoke()?.let {
                    check(matches(it)) { it.nameOf() }
                    result[key] = listOf(it)
                }
            } else {
                // With two or more suppliers, every result is kept in registration order, nulls
                // included.
                result[key] = values.map { supplier ->
                    supplier().also { value ->
                        if (value != null) {
                            check(matches(value)) { value.nameOf() }
                        }
                    }
                }
            }
        }

        return result
    }

    override fun resolve(key: String): Any? {

        // Takes the head of the list: with [a, b], the first call returns a and leaves [b], and
        // the second returns b and drops the key. Suppliers are never consulted.
        return initialValues.remove(key)?.takeIf { it.isNotEmpty() }?.let {
            if (it.size > 1) {
                initialValues[key] = it.subList(1, it.size)
            }

            return it[0]
        }
    }
}
