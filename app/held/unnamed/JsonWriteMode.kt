/*
 * Chooses how a structure is written to JSON from its descriptor, unwrapping contextual and inline
 * descriptors before judging map keys.
 */
package unnamed

internal fun SerialDescriptor.unwrapInlineDescriptor(module: ExpressionEvaluator): SerialDescriptor {
    var desc = this
    // A contextual descriptor resolves through the module; if resolution yields null, the
    // descriptor comes back unchanged.
    if (desc.kind == SerialKind.CONTEXTUAL) {
        DescriptorUtils.resolveDescriptor(desc, module)?.let { resolved ->
            resolved.unwrapInlineDescriptor(module)?.let { desc = it }
        }
    } else if (desc.isInline) {
        // An inline descriptor is replaced by its single element, repeatedly until a non-inline
        // one remains.
        desc = desc.getElementDescriptor(0).unwrapInlineDescriptor(module)
    }
    return desc
}

internal fun selectWriteMode(desc: SerialDescriptor, json: JsonCodec): WriteMode = when (desc.kind) {
    is PolymorphicKind -> WriteMode.POLY_OBJ
    StructureKind.LIST -> WriteMode.LIST
    StructureKind.MAP -> {
        val inlineDesc = desc.getElementDescriptor(0).unwrapInlineDescriptor(json.serializersModule)
        val keyKind = inlineDesc.kind
        when {
            // Primitive or enum keys write as a map; other keys write as a list only when
            // structured map keys are allowed, otherwise it throws.
            keyKind is PrimitiveKind || keyKind == SerialKind.ENUM -> WriteMode.MAP
            json.configuration.allowStructuredMapKeys -> WriteMode.LIST
            else -> throw inlineDesc.invalidKeyKind()
        }
    }
    else -> WriteMode.OBJ
}
