package unnamed

/**
 * The app's name for Kotlin's read-only property delegate (getValue(thisRef, property)).
 */
typealias ConfigResolver<T, V> = kotlin.properties.ReadOnlyProperty<T, V>
