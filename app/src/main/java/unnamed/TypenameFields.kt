package unnamed

/**
 * GraphQL selection that only contains the `__typename` field.
 */
val typenameOnly = listOf("__typename")

internal object TypenameFields {
    /**
     * A single-entry list holding just the __typename field name.
     */
    val typenameFields = listOf("__typename")
}
