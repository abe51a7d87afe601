/*
 * Singleton document id "edition" that equals any EditionKey, with a fixed hash to match and
 * toString "Edition".
 */
package unnamed

object EditionKey : DocumentRepository.DocumentId("edition") {
    override fun toString(): String {
        return "Edition"
    }

    override fun hashCode(): Int {
        return 1285783021
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EditionKey) {
            return false
        }
        return true
    }
}
