package unnamed

internal object TypenameFields {
    /**
     * A single-entry list holding just the __typename field name.
     */
    val typenameFields = listOf("__typename")
}
