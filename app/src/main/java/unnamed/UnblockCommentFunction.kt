package unnamed

// Callback type of the comments view model's unblockComment reference
typealias UnblockCommentFunction = (commentId: String) -> Unit
