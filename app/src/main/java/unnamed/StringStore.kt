/*
 * Saves text for each DisqusThreadIdentifier and reads it back; read may return null.
 */
package unnamed

interface StringStore {

    fun write(
        disqusThreadIdentifier: DisqusThreadIdentifier,
        text: String
    )

    fun read(
        disqusThreadIdentifier: DisqusThreadIdentifier
    ): String?
}
