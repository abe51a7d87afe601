/*
 * Holds a source and a key, and reads source[key] only when invoked.
 */
package unnamed

class InternalKey(val source: UIBlocks, val key: String) : Function0<String?> {
    override fun invoke(): String? {
        return source[key]
    }
}
