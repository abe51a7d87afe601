/*
 * Declares the GraphQL object type ProviderMappingPage with all three list arguments empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

val providerMappingPage: ObjectType = ObjectType(
    "ProviderMappingPage",
    emptyList(),
    emptyList(),
    emptyList(),
)
