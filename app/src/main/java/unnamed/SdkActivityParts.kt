package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import javax.inject.Provider
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse

// What the SDK's activity screens (BaseLandaZoActivity, BaseConversationActivity, ProfileActivity, LoginActivity)
// call that exists nowhere else.

/** What BaseLandaZoActivity attaches on resume and destroys on stop (ArrayBufferHelper). */
interface MessagesDelegate {
    fun attach(context: Context)
    fun destroy()

    /** Holds nothing bound to a context (ArrayBufferHelper's attach and destroy, which do nothing). */
    object None : MessagesDelegate {
        override fun attach(context: Context) = Unit
        override fun destroy() = Unit
    }
}

/** A parcelable extra of the bundle, null when absent (the activities' theme params and options). */
fun <T : Parcelable> Bundle.getCompat(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)

/**
 * The SDK's entry its activity screens read their graph from: the app's SDK graph (CoreComponentHolder)
 * with the view models of the activity screens.
 */
class CoreSdk private constructor() {
    /** Null until the app's start has set the SDK graph up. */
    val appComponent: ActivityComponent?
        get() = runCatching { CoreComponentHolder.getComponent() }.getOrNull()?.let { ActivityComponent(it) }

    companion object {
        private val instance = CoreSdk()
        fun getInstance(): CoreSdk = instance
    }
}

/** The activity screens' part of the SDK graph [core]: their view models over the comments gateway, and the ads controller. */
class ActivityComponent(private val core: CoreComponentImpl) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        viewModelFactory {
            initializer {
                ProfileViewModel(
                    ProfileRemoteDataSource(commentsGatewayApi(ProfileService::class.java)),
                    { spotId -> commentsGatewayApi(AuthorizationService::class.java).logout(spotId) },
                    brandColor(),
                    { SharedPreferencesManager.getInstance(core.context).getSpotId() },
                    { SdkUserSession(core.context).clear() },
                ) { postId -> runCatching { core.conversationRepository.get().readConversation(postId, null).currentUser?.id }.getOrNull() }
            }
            initializer {
                val resources = ResourceProvider(core.context)
                LoginViewModel(resources, SocialConnectUrlBuilder(SdkUserSession(core.context), resources), ConnectionFilter(core.configRepository()),
                    core.sendEventUseCase) {
                    when (val refreshed = core.authorizationRepository.refreshUserToken(SdkUserSession(core.context).getSpotId())) {
                        is LandaZoResponse.Success -> LandaZoResponse.Success(Unit)
                        is LandaZoResponse.Error -> LandaZoResponse.Error(refreshed.error)
                    }
                }
            }
        }
    }

    /** The config's init.brandColor, the resource colour when the cached config has none. */
    private fun brandColor(): Int =
        (core.configRepository().getCachedConfig() as? LandaZoResponse.Success)?.data?.init?.brandColor
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(core.context, landaZo.core.R.color.landazo_core_brand_color)

    fun getAdvertisementManager(): AdsController2 = AdsController2()
}
