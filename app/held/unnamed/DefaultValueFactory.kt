/*
 * Singleton zero-argument function whose every call is delegated to ::DefaultValue.
 */
package unnamed

object DefaultValueFactory : () -> Any by ::DefaultValue
