package unnamed

data class MappingFragment(
    val providerMappings: List<ProviderMapping>
) : ImageFragment {
    /**
     * One entity, given by id and type, with its providers.
     */
    data class ProviderMapping(
        val id: String,
        val entityType: EntityType,
        val providers: List<Provider>
    )

    data class Provider(
        val id: String,
        val type: ProviderType
    )
}
