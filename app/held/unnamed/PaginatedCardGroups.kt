package unnamed

public object PaginatedCardGroups {
    /**
     * A record named "PaginatedCardGroup" whose option sets are all empty.
     */
    val paginatedCardGroup: ConfigRecord =
        ConfigRecord(
            name = "PaginatedCardGroup",
            required = DefinitionOptions.EMPTY,
            fields = DefinitionOptions.EMPTY,
            optional = DefinitionOptions.EMPTY,
        )
}
