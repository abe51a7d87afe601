package unnamed

import landaZo.common.SpotException
import landaZo.common.options.ConversationOptions

/**
 * The app's side of an SDK comments open: the conversation options it opens with, and where a failed
 * open is logged (analytics event) and reported (non-fatal error).
 */
class SsoController(
    val conversationOptions: ConversationOptions,
    val analytics: Analytics,
    val errorReporter: ErrorHandler,
)

/** The analytics event name a failed SDK open logs. */
fun SpotException.logException(): String = "comments_sdk_error"
