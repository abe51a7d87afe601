package landaZo.common.api.model.settings.conversation.style

/** How the conversation shows its community question: not at all, in the regular or the compact box. */
enum class OWCommunityQuestionsStyle { None, Regular, Compact }
