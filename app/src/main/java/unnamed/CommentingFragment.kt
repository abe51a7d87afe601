package unnamed

/** MainActivity's commenting destination is the tree's commenting fragment. */
typealias CommentingFragment = CommentsThreadContent
