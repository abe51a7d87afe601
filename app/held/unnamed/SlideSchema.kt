package unnamed

internal object SlideSchema {
    /**
     * Built once and shared; its field list holds only id.
     */
    @JvmField
    val SCHEMA = ConfigRecord("Slide", listOf("id"), DefinitionOptions, DefinitionOptions)
}
