package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The feedback widget's manager (CoreModules' appModule single) over the remote config,
 * the app's preferences, the club, the clock, the app scope and the logger. Nothing calls a member of it (the
 * rating/survey rules are the held FcFeedbackWidgetManager, built on other types).
 */
class FeedbackWidgetManager(
    val remoteConfig: RemoteConfig,
    val preferences: PreferencesStore,
    val clubInfo: ClubInfo,
    val clock: StateHolder4,
    val scope: CoroutineScope,
    val logger: Logger2,
)
