package unnamed

/** MainActivity's commenting destination is CommentsThreadContent. */
typealias CommentingFragment = CommentsThreadContent
