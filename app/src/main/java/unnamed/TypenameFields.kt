package unnamed

/**
 * GraphQL selection that only contains the `__typename` field.
 */
val typenameOnly = listOf("__typename")
