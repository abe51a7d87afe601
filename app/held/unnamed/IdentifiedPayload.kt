/*
 * Pairs an attribute map with a string identifier, exposed as the Identifiable id.
 */
package unnamed

internal class IdentifiedPayload constructor(
    identifier: String,
    val attributes: Map<String, Any>
) : Identifiable {
  override val id = identifier
}
