/*
 * Returns PrimitiveValueSerializer's descriptor on every invocation, acting as a no-argument
 * factory function.
 */
package unnamed

object DefaultInstanceProvider : () -> Any? {
    override fun invoke(): Any? {
        return PrimitiveValueSerializer.descriptor
    }
}
