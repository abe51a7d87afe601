/*
 * One-element list holding the GraphQL __typename meta-field name.
 */
package unnamed

internal object TypenameFieldList {
    val typenameFields: List<String> = listOf("__typename")
}
