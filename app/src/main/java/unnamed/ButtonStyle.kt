package unnamed

/**
 * The call-to-action button style of a pre-conversation CtaStyle.
 */
enum class ButtonStyle {
    Regular,
    Compact,
    None,
}
