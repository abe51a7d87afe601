/*
 * Passes an article's thread id, headline and UUID value to the comment submitter with the
 * activity.
 */
package unnamed

import android.app.Activity

public suspend fun Content2.navigateToComments(
  info: ArticlePagerInfo,
  activity: Activity
) {
  commentSubmitter.submitComment(
      threadId = info.threadId,
      activity = activity,
      title = info.headline,
      shortUrl = info.articleUuid.value
    )
}
