/*
 * Holds a mutable configuration that another builder can be copied into; get exposes only the
 * plain attribute map, not the keyed extra attributes.
 */
package unnamed

class ConfigBuilder : ValueSupplier<Any> {

    var body: Any = EmptyContent

    val attributes: AttributeMap = AttributeMap(0)

    var dispatcher: Job = Base64Codec2.newBuilder()

    var mode: ConfigMode = ConfigMode.Default

    val headers: UrlBuilder = UrlBuilder()

    val extraAttributes: AttributeStore = KeyedValueStore()

    override fun get(): AttributeMap = attributes

    /**
     * A null type info removes the stored body type key instead of storing null.
     */
    fun setTypeInfo(typeInfo: TypeInfo?) {
        if (typeInfo != null) extraAttributes.put(BodyTypeAttributeKeys.bodyTypeKey, typeInfo)
        else extraAttributes.backingMap().remove(BodyTypeAttributeKeys.bodyTypeKey)
    }

    /**
     * Scalar fields are overwritten, while attributes and extra attributes are added to, so keys
     * that only this builder has survive the copy.
     */
    fun copyFrom(builder: ConfigBuilder) {
        dispatcher = builder.dispatcher
        mode = builder.mode
        body = builder.body
        setTypeInfo(builder.extraAttributes[BodyTypeAttributeKeys.bodyTypeKey])

        UrlBuilders.copyUrlInto(headers, builder.headers)
        headers.ownerHeaders(headers.ownerValues)
        attributes.putAll(builder.attributes)
        for (key in builder.extraAttributes.keys()) {
            val value = builder.extraAttributes.getRequired(key)
            @Suppress("UNCHECKED_CAST")
            extraAttributes.put(key as AttributeKey<Any>, value)
        }
    }
}
