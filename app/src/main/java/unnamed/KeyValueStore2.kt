/*
 * Keeps strings per identifier in memory; rewrites replace values, and unknown ids read as null.
 */
package unnamed

class KeyValueStore2 : StringStore {

    val values = mutableMapOf<DisqusThreadIdentifier, String?>()

    override fun read(id: DisqusThreadIdentifier) = values[id]

    override fun write(id: DisqusThreadIdentifier, s: String) {
        values[id] = s
    }
}
