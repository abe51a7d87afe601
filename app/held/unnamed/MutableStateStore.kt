/*
 * Joins ObjectSerializer and ObjectDeserializer for one non-null type T into a single contract.
 */
package unnamed

public interface MutableStateStore<T : Any> : ObjectSerializer<T>, ObjectDeserializer<T>
