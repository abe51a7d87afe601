/*
 * Turns a given comment into a ConversationFlow; each implementation decides how.
 */
package unnamed

interface ConversationCreator {
    fun create(comment: Comment2): ConversationFlow
}
