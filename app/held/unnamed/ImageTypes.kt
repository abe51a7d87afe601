package unnamed

public object ImageTypes {
    /**
     * Schema with only a type name and no declared fields.
     */
    public val IMAGE: TableSchema = TableSchema(
        names = "Image",
        fields = emptyList(),
        extraFields = emptyList(),
        extraTypes = emptyList()
    )
}
