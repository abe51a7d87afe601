package unnamed

object SlideListSettingsHolder {

    /**
     * Built once on first access to the object, with all three entry sets empty.
     */
    val settings = TableSchema("SlideListSettings", EmptyEntries, EmptyEntries, EmptyEntries)
}
