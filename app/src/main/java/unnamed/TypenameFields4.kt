/*
 * Holds a single-entry list with the GraphQL __typename field name.
 */
package unnamed

internal object TypenameFields4 {
  val typenameFields: List<String> = listOf(
    "__typename"
  )
}
