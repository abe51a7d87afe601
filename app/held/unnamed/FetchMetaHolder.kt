/*
 * Wraps a single FetchMeta value, with no other state or behavior.
 */
package unnamed

class FetchMetaHolder(val value: FetchMeta)
