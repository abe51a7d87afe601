/*
 * Holds a keyed value with an enabled flag; isLocal is always false.
 */
package unnamed

class FlaggedValue(val key: String, val value: Any?, val enabled: Boolean) {
    val isLocal: Boolean = false
}
