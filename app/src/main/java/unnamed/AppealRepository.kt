package unnamed

/**
 * The appeals of the reader's moderated comments on the comments gateway: the remote data source
 * (AppealHolder, over AppealApi) that GetAppealOptionsContinuation and postCommentAppeal call.
 */
class AppealRepository internal constructor(internal val remoteDataSource: AppealHolder)
