package unnamed

class ComposableContentWrapper(
    private val content: (GroupComposer, Int) -> Unit,
) : (GroupComposer, Int) -> Unit {
    override fun invoke(p1: GroupComposer, p2: Int) {
        // Nothing changed and the composer may skip this group
        if ((p2 and 3) == 2 && p1.isSkipping()) {
            p1.skipToGroupEnd()
        } else {
            // The changed flags are not forwarded, so content always receives 0.
            renderContent(content, p1, 0)
        }
    }
}
