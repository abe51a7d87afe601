package unnamed

/**
 * The summary style of a pre-conversation CtaStyle's comment list.
 */
enum class PreConversationSummaryStyle {
    Regular,
}
