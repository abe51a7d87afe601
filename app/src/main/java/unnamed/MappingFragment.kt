/*
 * Apollo fragment data: provider mappings, each linking an id and entity type to providers, each
 * with an id and type.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class MappingFragment(
    val providerMappings: List<ProviderMapping>
) : Fragment.Data {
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
