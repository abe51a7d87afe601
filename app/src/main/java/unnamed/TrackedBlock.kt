package unnamed

/** A block of an article's content (media or a body part), where it sits, and whether its page is visible. */
class TrackedBlock(val origin: BlockOrigin, val content: Any?, val isVisible: Boolean, val flags: Int)
