package unnamed

/** The app calls ErrorHandler.onError as errorReporter.report (CommentCountCallback and others): the same call. */
fun ErrorHandler.report(throwable: Throwable, requiresAction: Boolean) = onError(throwable, requiresAction)
