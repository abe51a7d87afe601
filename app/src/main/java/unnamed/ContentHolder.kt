package unnamed

/**
 * Just a holder of content
 */
class ContentHolder(
    val content: LabelProvider2
)
