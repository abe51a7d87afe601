package unnamed

import com.google.android.gms.internal.measurement.zzmz

object ParameterUtils : ValueProvider2 {
    /**
     * Copies the source [Parameters] into a [ParametersBuilder], where all names
     * and values are decoded.
     *
     * @param builder The target [ParametersBuilder].
     * @param parameters The [Parameters] whose values should be copied to the target builder.
     */
    fun copyParameters(
        builder: ParametersBuilder,
        parameters: Parameters,
    ) {
        // A name with no values is still appended, with an empty value list.
        parameters.names().forEach { name ->
            val values = parameters.values(name).orEmpty()
            // Names and values are decoded separately, so each keeps its own decoding rule.
            val decodedName = UrlUtils2.decodeName(name)
            val decodedValues = values.map(UrlUtils2::decodeValue)
            builder.append(decodedName, decodedValues)
        }
    }

    fun normalizeParameters(parameters: ParametersBuilder): Parameters {
        // Names are encoded as components and values with isValue set, so each may escape
        // differently.
        val builder = ParameterBuilders.create()
        for (name in parameters.names()) {
            val values = parameters.values(name).orEmpty()
            builder.append(
                UrlUtils2.encodeComponent(name),
                values.map { UrlUtils2.encodeComponent(it, isValue = true) }
            )
        }
        return ParametersImpl(builder.values)
    }

    val NO_DECISION = MarkerSymbol("NO_DECISION")

    /**
     * Delegates straight to zzmz.zzu and adds nothing of its own.
     */
    override fun zza(): Any? {
        return zzmz.zzu()
    }

    fun createInstanceKey(clazz: SelectableOption, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
        // The key has the form "type:qualifier:scope"; with no qualifier the middle is empty, as
        // in "Foo::scope".
        return "${TypeNames.of(clazz)}:${qualifier?.value.orEmpty()}:$scopeQualifier"
    }

    fun createListSaver(
        restore: (Any) -> Any?,
        save: Writer.(Any) -> Any?,
    ) = ListSaver<Any, Any>(
        restore,
        SaveAdapter(save)
    )
}
