package unnamed

/**
 * The summary style of a pre-conversation CtaStyle.
 */
enum class SummaryStyle {
    Regular,
    Compact,
    None,
}
