/*
 * Puts each string into the delegate JSON tree encoder under one fixed key as a RawJsonPrimitive;
 * serializersModule comes from the delegate's json.
 */
package unnamed

internal class StringSetting(
    private val delegate: AbstractJsonTreeEncoder,
    private val key: String,
    private val descriptor: SerialDescriptor,
) : BasePreference() {
    override fun putString(value: String) {
        delegate.putElement(key, RawJsonPrimitive(value, false, descriptor))
    }

    override val serializersModule: ExpressionEvaluator get() = delegate.json.serializersModule
}
