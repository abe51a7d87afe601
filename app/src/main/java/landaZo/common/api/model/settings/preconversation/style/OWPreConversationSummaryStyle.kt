/*
 * Summary variant picked by each pre-conversation style; CtaButtonOnly uses None.
 */
package landaZo.common.api.model.settings.preconversation.style

enum class OWPreConversationSummaryStyle {
    None,
    Regular,
    Compact,
}
