package unnamed

/** The conversation screen as the tree's held helpers name their host (ShowModerationDialog, SortSelectionListener ...). */
typealias CommentInputHost = ConversationFragment
