package unnamed

/** The conversation screen as its helpers name their host (ShowModerationDialog, the held SortSelectionListener ...). */
typealias CommentInputHost = ConversationFragment
