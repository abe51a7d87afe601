/*
 * Login screen that lists connect options and handles the login redirect. onCreate wires the
 * injected view-model factory, the theme, the connect-button list and the terms and privacy links.
 * It then binds each view-model LiveData to an action object and fills in the icon, title and
 * network list. Choosing a network goes through LoginConnectListener, which publishes a login URL
 * for LoginUrlHandler. The redirect comes back as intent data: onNewIntent stores it, and onResume
 * reads its last path segment as a LoginStatus, refreshing the token on success or showing an
 * error otherwise.
 */
package landaZo.core.presentation.flow.login

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.ToolbarType
import unnamed.BaseConversationActivity
import unnamed.ClearLoginStateCoroutine
import unnamed.FinishLoginActivityAction
import unnamed.HideLoadingAction
import unnamed.LocaleUtils
import unnamed.LoginActivityClickHandler
import unnamed.LoginBinding
import unnamed.LoginConfigCallback
import unnamed.LoginLogoBinder
import unnamed.LoginNetworksHandler
import unnamed.LoginTermsClickListener
import unnamed.LoginUrlHandler
import unnamed.LoginViewModel
import unnamed.OpenPrivacyPolicyAction
import unnamed.RefreshTokenCoroutine
import unnamed.ShowAppIconAction
import unnamed.ShowLoadingAction
import unnamed.ShowLoginErrorToast
import unnamed.ShowTitleAction
import unnamed.CoreSdk
import unnamed.TermsUrlOpener
import unnamed.ThemeResolver
import unnamed.TrackLoginFailureContinuation
import unnamed.TrackLoginScreenViewedCoroutine
import unnamed.setClickableLinks

class LoginActivity : BaseConversationActivity<LoginViewModel>(0) {

    var binding: LoginBinding? = null

    private val toolbarType = ToolbarType.NONE

    override fun getToolbarType(): ToolbarType = toolbarType

    /**
     * Each access asks ViewModelProvider, which returns the same activity-scoped instance, so
     * every observer and launch here shares one LoginViewModel.
     */
    override val viewModel: LoginViewModel
        get() = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]

    private val adapter = ConnectButtonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory and advertisement manager are assigned before super.onCreate runs; with no
        // app component they are not assigned here.
        CoreSdk.getInstance().appComponent?.let {
            viewModelFactory = it.viewModelFactoryProvider.get()
            advertisementManager = it.getAdvertisementManager()
        }
        super.onCreate(savedInstanceState)

        setTheme(ThemeResolver.getThemeResId(this, themeParams))
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        if (themeParams.isDarkModeEnabled(this)) {
            binding!!.container.background = ColorDrawable(themeParams.darkColor)
        }

        // Copied to a local because inside with() the name adapter refers to the RecyclerView's
        // own property.
        val connectButtonAdapter = adapter
        with(binding!!.landazoLoginRecyclerView) {
            adapter = connectButtonAdapter
            layoutManager = LinearLayoutManager(this@LoginActivity)
        }

        val terms = contextLazy.value.getString(R.string.landazo_core_login_terms_and_privacy_policy)
        val termsText = contextLazy.value.getString(R.string.landazo_core_login_terms)
        val privacyPolicyText = contextLazy.value.getString(R.string.landazo_core_login_privacy_policy)
        binding!!.landazoLoginTermsPrivacyPolicy.text = terms
        // Each pair makes the matching substring of the combined terms sentence clickable: the
        // terms part goes to LoginTermsClickListener and the privacy part to
        // LoginActivityClickHandler.
        binding!!.landazoLoginTermsPrivacyPolicy.setClickableLinks(arrayOf(
            termsText to LoginTermsClickListener(this),
            privacyPolicyText to LoginActivityClickHandler(this),
        ))

        connectButtonAdapter.clickListener = LoginConnectListener(this)

        observe(viewModel.appIcon, ShowAppIconAction(this))
        observe(viewModel.title, ShowTitleAction(this))
        observe(viewModel.termsUrlClick, TermsUrlOpener(this))
        observe(viewModel.privacyPolicyClick, OpenPrivacyPolicyAction(this))
        observe(viewModel.loginUrl, LoginUrlHandler(this))
        observe(viewModel.networks, LoginNetworksHandler(this))
        observe(viewModel.logo, LoginLogoBinder(this))
        observe(viewModel.finishLogin, FinishLoginActivityAction(this))
        observe(viewModel.showLoading, ShowLoadingAction(this))
        observe(viewModel.hideLoading, HideLoadingAction(this))
        observe(viewModel.errorMessage, ShowLoginErrorToast(this))
        observe(viewModel.config, LoginConfigCallback(this))

        with(viewModel) {
            launch(TrackLoginScreenViewedCoroutine(this, null))

            // Fetch app icon from package manager
            resourceStrings.getAppIcon()?.let { appIcon.value = it }

            title.value = resourceStrings.formatString(
                R.string.landazo_core_connect_to,
                resourceStrings.getAppName(),
            )

            // Only a Success result fills networks; an error leaves the list value unset.
            val response = networksUseCase.filterConnections()
            if (response is LandaZoResponse.Success) {
                networks.value = response.data
            }
        }
    }

    override fun onDestroy() {
        with(viewModel) {
            // Runs on every destroy, including destroys caused by configuration changes.
            launch(ClearLoginStateCoroutine(this, null))
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the following onResume read the new redirect data
        // instead of the launch intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        intent.data?.let { uri ->
            // The redirect URI is consumed here, so later resumes do not handle it again.
            intent.data = null
            with(viewModel) {
                uri.lastPathSegment?.let {
                    showLoading.value = Unit
                    // The status comes from the last path segment, uppercased with Locale.ENGLISH
                    // so matching does not depend on the device locale: ".../success" gives
                    // SUCCESS, ".../error" gives ERROR, and any other segment makes valueOf throw
                    // and maps to UNKNOWN.
                    when (
                        try {
                            LoginViewModel.LoginStatus.valueOf(it.uppercase(Locale.ENGLISH))
                        } catch (exception: Exception) {
                            LoginViewModel.LoginStatus.UNKNOWN
                        }
                    ) {
                        LoginViewModel.LoginStatus.SUCCESS -> {
                            // Loading stays shown on success; only the failure branches hide it
                            // here.
                            launch(RefreshTokenCoroutine(this, null))
                        }
                        LoginViewModel.LoginStatus.ERROR -> {
                            launch(TrackLoginFailureContinuation(this, null))
                            hideLoading.value = Unit
                            errorMessage.value = resourceStrings.getString(R.string.landazo_core_general_error)
                        }
                        // UNKNOWN is handled exactly like ERROR: the failure is tracked, loading
                        // is hidden and the general error message is posted.
                        LoginViewModel.LoginStatus.UNKNOWN -> {
                            launch(TrackLoginFailureContinuation(this, null))
                            hideLoading.value = Unit
                            errorMessage.value = resourceStrings.getString(R.string.landazo_core_general_error)
                        }
                    }
                }
            }
        }
    }

    /**
     * The string lookups in onCreate read through this wrapped context, which is created on first
     * use.
     */
    private val contextLazy = lazy { LocaleUtils.wrapContext(this) }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
