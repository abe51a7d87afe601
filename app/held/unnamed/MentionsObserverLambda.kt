/*
 * Hands a new mentions list to the fragment's mentions adapter, when present, then schedules a
 * one-shot pre-draw listener on the mentions list.
 */
package unnamed

class MentionsObserverLambda(private val context: CommentCreationFragment2) {
    operator fun invoke(mentions: List<Mention>) {
        val mentionsAdapter1 = context.mentionsAdapter
        if (mentionsAdapter1 != null) {
            mentionsAdapter1.q(mentions)
        }
        val rvMentions = context.binding.f
        rvMentions.viewTreeObserver.addOnPreDrawListener(MentionsPreDrawListener(rvMentions, context, mentions))
    }
}
