/*
 * Base screen fragment that injects SDK dependencies, themes and localises its inflater, sets
 * screen orientation, and overlays a full-screen error view while the SDK is disabled. Setup runs
 * in order. onAttach initialises CoreSdk and calls the subclass's inject. onCreate reads options
 * from the arguments and resolves the view model. onCreateView inflates through the themed
 * inflater. onViewCreated initialises the view model, tints backgrounds and starts observing.
 * Arguments travel as one parcelable under EXTRA_ARGS. Navigate events from the view model and the
 * error view's close button go to the activity-scoped NavigationViewModel.
 */
package landaZo.core.sample.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import landaZo.common.api.model.orientation.OWOrientation
import landaZo.common.api.model.orientation.OWOrientationEnforcement
import landaZo.common.api.model.settings.commentcreation.styles.OWCommentCreationStyle
import landaZo.core.R
import landaZo.core.domain.model.SdkState
import landaZo.core.presentation.navigation.NavigationActivity

import unnamed.BaseArgsViewModel
import unnamed.BaseViewModel
import unnamed.ColorCompat
import unnamed.CommentCreationScreen
import unnamed.ConversationNavigationArgs
import unnamed.ConversationOptions
import unnamed.CoreComponent
import unnamed.CoreSdk
import unnamed.DefaultThemeSettings
import unnamed.DrawableColorReplacer
import unnamed.FullScreenErrorViewBinding
import unnamed.LifecycleFlowCollector
import unnamed.LocaleManager
import unnamed.NavigationViewModel
import unnamed.ResourceProvider
import unnamed.ScreenBinding
import unnamed.ScreenTrigger
import unnamed.SdkExtensions
import unnamed.SdkManager
import unnamed.ThemeResolver
import unnamed.ThemeUtils

abstract class BaseFragment<B : ScreenBinding, VM : BaseArgsViewModel<ARGS>, VMC : BaseViewModel, ARGS : ConversationNavigationArgs> : Fragment() {

    companion object {
        const val EXTRA_ARGS = "extra_args"

        /**
         * Uses the no-argument constructor by reflection, so fragmentType must be a BaseFragment
         * subclass or the cast throws; a null args is stored but makes getArgs throw later.
         */
        fun newFragment(
            fragmentType: Class<*>,
            args: ConversationNavigationArgs?
        ) = (fragmentType.getDeclaredConstructor().newInstance() as BaseFragment<*, *, *, *>)
            .apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ARGS, args)
                }
            }
    }

    /**
     * Must be assigned by inject before baseViewModel is first read in onCreate.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read in onCreate, so inject must assign it as well.
     */
    lateinit var owManager: SdkManager

    var mBinding: B? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView.
     */
    val binding: B get() = mBinding!!

    /**
     * Scoped to the activity's ViewModelStore, so every fragment of the same activity gets the
     * same instance.
     */
    private val navigationViewModel: NavigationViewModel by ViewModelLazy(
        NavigationViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    // VM is the second type argument of the concrete fragment
    @Suppress("UNCHECKED_CAST")
    private val baseViewModel: VM by lazy {
        // Scoped to this fragment and built by the injected factory; lazy, so it is first created
        // in onCreate, after inject has run.
        ViewModelProvider(
            this,
            viewModelFactory
        )[SdkExtensions.getTypeArgumentClass(1, this) as Class<VM>]
    }
    /**
     * Same instance as baseViewModel, cast unchecked to VMC, so a wrong VMC only fails where a VMC
     * member is used.
     */
    lateinit var viewModel: VMC
    lateinit var conversationOptions: ConversationOptions

    lateinit var resourceProvider: ResourceProvider

    abstract fun getViewBinding(inflater: LayoutInflater): B

    abstract fun inject(injector: CoreComponent)

    /**
     * Drops null values and binds to viewLifecycleOwner, so it may only be called once the view
     * exists.
     */
    fun <Y> LiveData<Y>.observe(observer: (Y) -> Unit) {
        observe(viewLifecycleOwner) { value ->
            if (value != null) {
                observer(value)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val coreSdk = CoreSdk.getInstance()
        coreSdk.init(requireContext())
        // Throws if init leaves component null.
        inject(coreSdk.component!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments here, so a fragment without EXTRA_ARGS fails already at creation.
        conversationOptions = initConversationOptions()
        val owSettings = owManager
        // Set before any view is inflated, because getOWInflater wraps the context through
        // LocaleManager.
        LocaleManager.languageStrategy = owSettings.getSettings().languageStrategy
        LocaleManager.localeStrategy = owSettings.getSettings().localeStrategy
        viewModel = baseViewModel as VMC
    }

    /**
     * Wraps for locale first, then applies the resolved font theme, then the optional custom font
     * style, so the custom style overrides the theme's values.
     */
    private fun getOWInflater(): LayoutInflater {
        val localThemedContext = LocaleManager.wrapContext(requireContext())
        val fontTheme =
            ThemeResolver.resolveThemeRes(localThemedContext, ThemeUtils.getThemeSettings(owManager))
        val themedContext = ContextThemeWrapper(
            localThemedContext,
            fontTheme
        )
        // Also forces the style onto the fragment's own context theme, not only the wrapper, so
        // views inflated with the plain layoutInflater, such as the error view, get the font theme
        // too.
        requireContext().theme.applyStyle(fontTheme, true)
        setUpCustomFontFamily(themedContext)
        return layoutInflater.cloneInContext(themedContext)
    }

    private fun getViewBinding(): B = getViewBinding(getOWInflater())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = getViewBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, tagged with the OnResume trigger.
        baseViewModel.onUiEvent(
            BaseUiEvent.ConversationOptionsChanged(conversationOptions, ScreenTrigger.OnResume)
        )
        setupOrientationSupport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is recreated, so initViewModel can be called more than once per
        // view model.
        baseViewModel.initViewModel(getArgs())
        val themeSettings = ThemeUtils.getThemeSettings(owManager)
        if ((themeSettings as DefaultThemeSettings).shouldApplyBackgroundColor(requireContext())) {
            // Walks the whole view tree from the root, replacing the l6 colour with the configured
            // background colour wherever it occurs.
            applyBackgroundColorToViews(
                binding.root,
                ColorCompat.getColor(resourceProvider.context, R.color.landazo_core_l6),
                (ThemeUtils.getThemeSettings(owManager) as DefaultThemeSettings).backgroundColor
            )
        }
        baseViewModel.sdkState
            .observe {
                // Loading or other states leave the overlay as it is.
                when (it) {
                    SdkState.Disabled -> showErrorView()
                    SdkState.Enabled -> hideErrorView()
                    else -> {}
                }
            }
        observeViewModel()
    }

    // ARGS is the fourth type argument of the concrete fragment
    @Suppress("UNCHECKED_CAST")
    fun getArgs(): ARGS {
        val bundle = requireArguments()
        // A missing or null parcelable becomes a plain Exception rather than a null return.
        return (BundleCompat.getParcelable(
            bundle,
            EXTRA_ARGS,
            SdkExtensions.getTypeArgumentClass(3, this)
        ) ?: throw Exception("Arguments not found")) as ARGS
    }

    private fun initConversationOptions(): ConversationOptions {
        return getArgs().conversationOptions
    }

    private fun setUpCustomFontFamily(context: ContextThemeWrapper) =
        owManager.getCustomizations().themeOptions.fontOptions.fontStyleRes
            ?.let { font ->
                context.theme.applyStyle(font, true)
            }

    /**
     * Depth-first: a ViewGroup's own background is handled before its children, and views without
     * a background are skipped but still descended into.
     */
    private fun applyBackgroundColorToViews(view: View, color: Int, tint: Int) {
        val background = view.getBackground()
        if (background != null) {
            DrawableColorReplacer.replaceColor(
                background, view, color, tint
            )
        }
        if (view !is ViewGroup) {
            return
        } else {
            view.forEach {
                applyBackgroundColorToViews(it, color, tint)
            }
            return
        }
    }

    private fun setupOrientationSupport() {
        // A non-floating comment creation screen is always locked to portrait and returns early,
        // ignoring orientationEnforcement; e.g. Enable(LANDSCAPE) still gives portrait there.
        when {
            (this is CommentCreationScreen &&
                SdkExtensions.getCommentCreationStyle(conversationOptions) !is OWCommentCreationStyle.Floating) -> {
                requireActivity().apply {
                    requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }.run {
                    return
                }
            }

            else -> {
                val owOrientationEnforcement =
                    owManager.getSettings().orientationEnforcement
                // EnableAll frees rotation; Enable(PORTRAIT) maps to SCREEN_ORIENTATION_PORTRAIT
                // and Enable(LANDSCAPE) to SCREEN_ORIENTATION_LANDSCAPE; other values leave the
                // activity's current setting.
                when (owOrientationEnforcement) {
                    is OWOrientationEnforcement.EnableAll ->
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    is OWOrientationEnforcement.Enable -> {
                        requireActivity().requestedOrientation =
                            when (owOrientationEnforcement.orientation) {
                                OWOrientation.PORTRAIT ->
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                OWOrientation.LANDSCAPE ->
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showErrorView() {
        // Posted so the keyboard is hidden after pending layout work.
        this.view?.post {
            view?.let { SdkExtensions.hideKeyboard(it) }
        }
        // Needs the root view to be a ViewGroup; otherwise no overlay is shown.
        val container = view as? ViewGroup ?: return
        val existingErrorView = container.findViewById<View>(R.id.full_screen_error_view)
        // Makes repeated Disabled emissions add only one overlay.
        if (existingErrorView != null) {
            return
        }

        // Not attached on inflate; addView then puts it last, drawing it above the screen content.
        val errorView = layoutInflater.inflate(
            R.layout.landazo_core_full_screen_error_view,
            container,
            false
        )
        container.addView(errorView)
        val binding = FullScreenErrorViewBinding.bind(errorView)
        with(binding) {
            // Close button is only shown in NavigationActivity
            ivClose.isVisible = activity is NavigationActivity

            ivClose.setOnClickListener {
                // Null Back event routed through the shared NavigationViewModel so the activity
                // handles leaving the screen.
                navigationViewModel.sendEvent(NavigationEvent.Back(null))
            }
        }
    }

    private fun hideErrorView() {
        val container = view as? ViewGroup ?: return
        // A no-op when no overlay is present, so Enabled may arrive any number of times.
        val errorView = container.findViewById<View>(R.id.full_screen_error_view)
        if (errorView != null) {
            container.removeView(errorView)
        }
    }

    private fun observeViewModel() {
        LifecycleFlowCollector.collect(this, baseViewModel.events) {
            // Every other event type is ignored here and left to subclasses.
            if (it is BaseViewModelEvent.Navigate) {
                navigationViewModel.sendEvent(it.navigationEvent)
            }
        }
    }
}
