/*
 * Property delegate that holds one value set through write. getValue returns it, or throws
 * IllegalStateException naming the property while the value is still null.
 */
package unnamed

class NotNullProperty<T> : ValueWriter<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    /**
     * The value is cast unchecked to T, so a value of the wrong type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun write(value: Any, property: KProperty<*>) {
        this.value = value as T
    }

    override fun toString(): String = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
