package unnamed

import java.util.Collections

/**
 * Mutable store that maps names to lists of string values.
 */
public open class HeaderValuesBuilder(size: Int) : HeaderStore {
    /**
     * This is always true, and isReadOnly returns it.
     */
    @JvmField
    val validated: Boolean = true

    @JvmField
    val values: MutableMap<String, MutableList<String>> = ValuesMap()

    /**
     * An optional callback receiving a header name when this name newly appears in the values map.
     * This isn't called if a value is added but an entry with the given name already exists in
     * the map.
     */
    public open fun onNameAdded(name: String) {}

    /**
     * An optional callback receiving each value before it is added to the values map.
     */
    public open fun onValueAdded(value: String) {}

    /**
     * Returns the set of header names.
     */
    override fun names(): Set<String> = values.keys

    /**
     * The set itself can't be changed, but each value list it exposes is the live mutable list.
     */
    public override val entries: Set<Map.Entry<String, List<String>>>
        get() = Collections.unmodifiableSet(values.entries)

    public override val isEmpty: Boolean
        get() = values.isEmpty()

    public override fun isReadOnly(): Boolean = validated

    /**
     * Returns a list of values for the given [name].
     */
    override operator fun get(name: String): List<String>? {
        return values[name]
    }

    public override fun clear() {
        values.clear()
    }

    public override operator fun contains(name: String): Boolean = values.containsKey(name)

    /**
     * This appends to any existing list rather than replacing it. An empty values argument still
     * creates an entry for the name.
     */
    public override fun setAll(name: String, values: Iterable<String>) {
        val target = getOrAddValues(name)

        for (value in values) {
            onValueAdded(value)
            target.add(value)
        }
    }

    /**
     * For a new name, onValueAdded fires here before onNameAdded. In setAll the order is reversed.
     */
    public override fun append(name: String, value: String) {
        onValueAdded(value)

        val target = getOrAddValues(name)
        target.add(value)
    }

    public fun appendAllFrom(stringValues: HeaderSource) {
        stringValues.forEach { name, values ->
            setAll(name, values)
        }
    }

    /**
     * onNameAdded runs before the list is stored, so the callback still sees the name as absent.
     */
    public fun getOrAddValues(name: String): MutableList<String> {
        val values = this.values
        var list = values[name]
        if (list == null) {
            list = ArrayList()
            onNameAdded(name)
            values[name] = list
        }
        return list
    }

    public fun firstValue(name: String): String? {
        return get(name)?.firstOrNull()
    }

    public fun removeValues(name: String) {
        values.remove(name)
    }
}
