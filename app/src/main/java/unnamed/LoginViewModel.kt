package unnamed

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.Logo
import landaZo.core.domain.model.config.Config

/**
 * The comments SDK's login screen model (LoginActivity; the app's own sign-in lives in com.nornera): what the
 * screen shows and the events its buttons raise. Written from LoginActivity and its callbacks.
 */
class LoginViewModel internal constructor(
    val resourceStrings: ResourceProvider,
    val socialRepository: SocialConnectUrlBuilder,
    /** The config's sign-in networks (init.connect_networks; the social ones only when mobile-sdk enables social login). */
    internal val networksUseCase: ConnectionFilter,
    /** The screen's analytics events (opened, failed sign-in) to the gateway. */
    val eventTracker: SendEventUseCase,
    /** The gateway's token refresh after the social-connect page sent the reader back. */
    val userTokenRefresher: suspend () -> LandaZoResponse<Unit>,
) : BaseViewModel() {
    val appIcon = MutableLiveData<Drawable>()
    val title = MutableLiveData<String>()
    val termsUrlClick = MutableLiveData<String>()
    val privacyPolicyClick = MutableLiveData<String>()
    val loginUrl = MutableLiveData<String>()
    val networks = MutableLiveData<List<LandaZoConnect>>()
    val logo = MutableLiveData<Logo>()
    val finishLogin = MutableLiveData<Unit>()
    val showLoading = MutableLiveData<Unit>()
    val hideLoading = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()
    val config = MutableLiveData<Config>()

    /** The network the reader tapped (LoginConnectListener). */
    var selectedConnect: LandaZoConnect? = null
    val landaZoConnect: LandaZoConnect? get() = selectedConnect

    /** The tracker under the name the screen-viewed tracking reads it by. */
    val analyticsTracker: SendEventUseCase get() = eventTracker

    /** The post the screen was opened for ("default" without one). */
    private var postId: String? = null

    override fun setPostId(postId: String) {
        this.postId = postId
    }

    fun postId(): String = postId ?: "default"

    /** The events' post: the screen's post. */
    fun analyticsSource(): String = postId()

    /** The config's terms and privacy pages (LoginConfigCallback), opened by the terms text's links. */
    var termsUrl: String? = null
    var privacyUrl: String? = null

    init {
        (networksUseCase.config.getCachedConfig() as? LandaZoResponse.Success)?.let { config.value = it.data }
        logo.value = Logo(
            resourceStrings.getString(R.string.landazo_core_powered),
            ContextCompat.getDrawable(resourceStrings.context, R.drawable.landazo_core_openweb_logo),
        )
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    fun launch(block: suspend () -> Unit) = viewModelScope.launch { block() }

    /** The last path segment of the redirect the social-connect page sends back to the screen. */
    enum class LoginStatus { SUCCESS, ERROR, UNKNOWN }
}

/** After a successful social connect: the gateway's token refresh; done, the screen closes, else it says so. */
class RefreshTokenCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.userTokenRefresher()) {
            is LandaZoResponse.Success -> viewModel.finishLogin.value = Unit
            is LandaZoResponse.Error -> {
                viewModel.hideLoading.value = Unit
                viewModel.errorMessage.value = viewModel.resourceStrings.getString(R.string.landazo_core_general_error)
            }
        }
    }
}

/** The screen is going away: the network chosen on it is dropped. */
class ClearLoginStateCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedConnect = null
    }
}

/** The screen opened: its screen-viewed event. */
class TrackLoginScreenViewedCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.trackLoginScreenViewedEvent()
}
