package unnamed

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import landaZo.common.options.ConversationOptions
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The comments SDK's spot for the current edition, from the remote config's openWebSpotIds
 * (edition code, then platform); null when the config names none.
 */
fun RemoteConfig.openWebSpotId(editionProvider: EditionProvider): String? =
    openWebSpotIds?.ids?.get(editionProvider.editionState().value.edition.code)?.get(OPEN_WEB_PLATFORM)

const val OPEN_WEB_PLATFORM = "android"

/**
 * The comments platform the remote config selects: the comments SDK (OpenWeb) when it is enabled and
 * the edition has a spot, else the app's own commenting screen (Disqus).
 */
class CommentsPlatformConfig(private val remoteConfig: RemoteConfig, private val editionProvider: EditionProvider) {
    /** By ordinal, as CommentSubmitter reads it: 0 the commenting screen, 1 the comments SDK. */
    enum class Platform { Disqus, OpenWeb }

    fun current(): Platform =
        if (remoteConfig.areOpenWebCommentsEnabled && remoteConfig.openWebSpotId(editionProvider) != null) {
            Platform.OpenWeb
        } else {
            Platform.Disqus
        }
}

/**
 * Opens a thread's comments in the comments SDK: initialises the SDK for the edition's spot, then runs
 * its open-conversation action, which starts the SDK's NavigationActivity; answers the started intent
 * (null when nothing was opened).
 */
class ThreadHandler(
    private val remoteConfig: RemoteConfig,
    private val editionProvider: EditionProvider,
    private val analytics: Analytics,
    private val errorHandler: ErrorHandler,
) {
    suspend fun open(activity: Activity, threadId: String): Intent? = withContext(Dispatchers.Main) {
        val spotId = remoteConfig.openWebSpotId(editionProvider) ?: return@withContext null
        LandaZoSdk2.getInstance().init(activity, spotId, null)
        val controller = SsoController(ConversationOptions.Builder().build(), analytics, errorHandler)
        suspendCancellableCoroutine { continuation ->
            OpenConversationAction(controller, threadId, activity, continuation).invoke()
        }
    }
}

/** Where the app opens comments (CommentSubmitter) and what it opens them with. */
val commentsSdkModule = module {
    factory {
        CommentSubmitter(
            CommentsPlatformConfig(get(), get()),
            ThreadHandler(get(), get(), Analytics(androidContext()), get()),
            ScreenNavigator(),
        )
    }
}
