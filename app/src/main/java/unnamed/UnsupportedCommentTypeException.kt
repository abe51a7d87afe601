/*
 * Thrown for an unsupported comment type; the message embeds that type.
 */
package unnamed

class UnsupportedCommentTypeException(commentType: String) : Throwable() {

    override val message = "$commentType comment type not supported by current version of the SDK"

}
