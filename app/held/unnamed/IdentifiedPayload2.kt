/*
 * Pairs an optional id, which satisfies Identifiable, with a map of named payload values.
 */
package unnamed

class IdentifiedPayload(override val id: String?, val payload: Map<String, Any?>) : Identifiable
