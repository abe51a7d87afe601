package landaZo.common.api.model.settings.conversation.style

/** How the conversation shows its community guidelines: not at all, in the regular or the compact box. */
enum class OWCommunityGuidelinesStyle { None, Regular, Compact }
