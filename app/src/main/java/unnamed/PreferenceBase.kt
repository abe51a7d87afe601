package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored preference under a fixed key, used as a property delegate: reading the property reads the
 * key, assigning writes it (null removes it). BooleanSettingsPreference extends it.
 */
abstract class PreferenceBase<T>(private val key: String) : ReadWriteProperty<Any?, T?> {
    abstract fun read(key: String): T?

    abstract fun write(value: T?, key: String)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = read(key)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) = write(value, key)
}
