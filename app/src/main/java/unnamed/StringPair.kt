/*
 * Read-only contract for two string values, first and second.
 */
package unnamed

interface StringPair {
    val first: String
    val second: String
}
