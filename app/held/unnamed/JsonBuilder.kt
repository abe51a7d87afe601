/*
 * Builds a SerializationAdapter in three steps. It copies JsonFormat.DEFAULT's configuration and
 * serializers module into a JsonSettingsBuilder and lets the caller's lambda override fields. It
 * then checks the combination and freezes the values into JsonSettings. A module other than the
 * empty one is also sent to a PolymorphismChecker.
 */
package unnamed

fun buildJson(builderAction: JsonSettingsBuilder.() -> Unit): SerializationAdapter {
    val from = JsonFormat.DEFAULT
    val builder = JsonSettingsBuilder()
    val configuration = from.configuration
    builder.encodeDefaults = configuration.encodeDefaults
    builder.explicitNulls = configuration.explicitNulls
    builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
    builder.isLenient = configuration.isLenient
    builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
    builder.prettyPrint = configuration.prettyPrint
    builder.prettyPrintIndent = configuration.prettyPrintIndent
    builder.coerceInputValues = configuration.coerceInputValues
    builder.useArrayPolymorphism = configuration.useArrayPolymorphism
    builder.classDiscriminator = configuration.classDiscriminator
    builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    builder.useAlternativeNames = configuration.useAlternativeNames
    builder.decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
    builder.serializersModule = from.serializersModule
    // The lambda runs after the defaults are copied, so any field it leaves alone keeps the
    // JsonFormat.DEFAULT value.
    builder.builderAction()

    // With array polymorphism the discriminator must stay "type". For example, setting
    // classDiscriminator to "kind" together with useArrayPolymorphism makes require throw
    // IllegalArgumentException.
    if (builder.useArrayPolymorphism) {
        require(builder.classDiscriminator == "type") {
            "Class discriminator should not be specified when array polymorphism is specified"
        }
    }
    // A custom indent is allowed only when prettyPrint is on, and then only spaces, tabs, carriage
    // returns and newlines may appear. The four-space string counts as no custom indent.
    if (!builder.prettyPrint) {
        require(builder.prettyPrintIndent == "    ") {
            "Indent should not be specified when default printing mode is used"
        }
    } else if (builder.prettyPrintIndent != "    ") {
        val allWhitespaces = builder.prettyPrintIndent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
        require(allWhitespaces) {
            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " +
                builder.prettyPrintIndent
        }
    }

    // Arguments are passed by position, with explicitNulls sixth, after prettyPrint, unlike the
    // copy order above. Reordering them changes which setting each value feeds.
    val settings = JsonSettings(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames,
        builder.decodeEnumsCaseInsensitive
    )
    val module = builder.serializersModule
    val adapter = SerializationAdapter(settings, module)
    // Only non-empty modules need their polymorphic registrations validated
    if (module != EmptyModule.instance) {
        module.dumpTo(PolymorphismChecker(builder.useArrayPolymorphism, builder.classDiscriminator))
    }
    return adapter
}
