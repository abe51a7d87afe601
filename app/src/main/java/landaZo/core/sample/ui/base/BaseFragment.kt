/*
 * Base of the SDK's fragments, tying each one to a view model of type VM and to the
 * ConversationOptions carried in its arguments. onAttach initialises the SDK's dependencies and
 * lets the subclass inject itself, and onCreate reads the options, sets the LocaleUtils
 * strategies, takes the view model and collects its navigation events. The binding is then
 * inflated with an inflater whose context carries the locale and the resolved theme, and in dark
 * mode the root's backgrounds are recoloured. conversationOptions is lateinit and set in onCreate,
 * so every later step depends on onCreate having run first.
 */
package landaZo.core.sample.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import unnamed.ConversationOptionsProvider
import unnamed.CoreComponent
import unnamed.applyColorToDrawable
import unnamed.LifecycleEvent
import unnamed.LocaleUtils
import unnamed.NavigationViewModel
import unnamed.ResourceProvider
import unnamed.LandaZoSdk2
import unnamed.ThemeResolver
import androidx.viewbinding.ViewBinding
import unnamed.getTypeClass

abstract class BaseFragment<B : ViewBinding, VM : BaseViewModel>
    : Fragment() {

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Lazy, so viewModelFactory, which is injected in onAttach, is set by the time onCreate first
     * reads this.
     */
    private val baseViewModel: VM by lazy { ViewModelProvider(this, viewModelFactory)[getTypeClass<VM>(1)] }

    var mBinding: B? = null

    lateinit var viewModel: VM

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun inject(coreComponent: CoreComponent)

    abstract fun getViewBinding(inflater: LayoutInflater): B

    /**
     * Both accessors throw outside the span from onCreateView to onDestroyView, where mBinding is
     * null.
     */
    fun getBinding(): B = mBinding!!

    val binding: B @JvmName("binding") get() = mBinding!!

    /**
     * requireArguments throws if no bundle was set. The result is null when nothing is stored
     * under EXTRA_ARGS.
     */
    fun getArgs(): ConversationOptionsProvider? = BundleCompat.getParcelable(requireArguments(), EXTRA_ARGS, ConversationOptionsProvider::class.java)

    /**
     * Walks the tree depth first, tinting every view that has a background, the root included.
     */
    private fun applyBackgroundColorToViews(view: View, lightColor: Int, darkColor: Int) {
        val background: Drawable? = view.background
        if (background != null) {
            background.applyColorToDrawable(view, lightColor, darkColor)
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val currentChild: View = view.getChildAt(i)
                applyBackgroundColorToViews(currentChild, lightColor, darkColor)
            }
        }
    }

    // Inflater whose context carries the conversation locale and theme
    private fun getOWInflater(): LayoutInflater {
        val activeLocale = LocaleUtils.activeLocale
        val localizedContext = LocaleUtils.wrapContext(requireContext())

        val themeId = ThemeResolver.resolve(localizedContext, conversationOptions.theme)
        val themedContext = ContextThemeWrapper(localizedContext, themeId)

        // The style also goes onto the fragment context's theme, replacing attributes it already
        // sets.
        requireContext().theme.applyStyle(themeId, true)

        return layoutInflater.cloneInContext(themedContext);
    }

    private fun getViewBinding() = getViewBinding(getOWInflater())

    /**
     * Throws if nothing was stored under EXTRA_ARGS; create with a null provider ends here in
     * onCreate.
     */
    private fun initConversationOptions(): ConversationOptions =
        getArgs()!!.conversationOptions

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The component must exist before inject, and injection must finish before onCreate reads
        // the view model through the factory.
        LandaZoSdk2.instance.initDependencies(requireContext())

        inject(LandaZoSdk2.instance.appComponent!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = conversationOptions.theme
        val context = requireContext()

        // In light mode the views keep their backgrounds; in dark mode the light colour passed is
        // landazo_core_l6 and the dark one comes from the theme.
        if (theme.isDarkModeEnabled(context)) {
            applyBackgroundColorToViews(
                view = getBinding().root,
                ContextCompat.getColor(resourceProvider.context, R.color.landazo_core_l6),
                darkColor = conversationOptions.theme.darkColor
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: the locale strategies, onResume, the inflater and onViewCreated all
        // read conversationOptions.
        conversationOptions = initConversationOptions()

        val activeLocale = LocaleUtils.activeLocale
        LocaleUtils.languageStrategy = conversationOptions.languageStrategy
        LocaleUtils.localeSource = conversationOptions.localeStrategy

        viewModel = baseViewModel

        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and starts again if the
            // lifecycle falls below that state and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeViewModel()
            }
        }

        setupOrientationSupport()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = getViewBinding()
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so the view model hears of each return to the foreground.
        baseViewModel.onLifecycleEvent(UiEvent.Lifecycle(conversationOptions, LifecycleEvent.OnResume))
    }

    lateinit var conversationOptions: ConversationOptions

    private suspend fun observeViewModel() {
        baseViewModel.eventsFlow.collect { event ->
            when (event) {
                is NavigationEvent.OnNavigationEvent -> {
                    navigationViewModel.navigate(event.navigation)
                }
            }
        }
    }

    private fun setupOrientationSupport() {
        LandaZoSdk2.instance
        // Lock rotation to Portrait Mode
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Null values never reach the observer.
     */
    fun <Y> LiveData<Y>.observe(observer: (Y) -> Unit) {
        observe(this@BaseFragment) {
            if (it != null) observer(it)
        }
    }

    companion object {
        const val EXTRA_ARGS = "extra_args"

        // Builds a fragment of the given type with the args put into its arguments bundle
        fun create(
            fragmentType: Class<*>,
            conversationOptionsProvider: ConversationOptionsProvider?
        ): BaseFragment<*, *> {
            // The type needs a no-argument constructor, and the cast throws if it is not a
            // BaseFragment.
            return (fragmentType.getDeclaredConstructor().newInstance() as BaseFragment<*, *>).apply {
                arguments = Bundle().apply {
                    // The provider goes under EXTRA_ARGS, the key getArgs reads back.
                    putParcelable(EXTRA_ARGS, conversationOptionsProvider)
                }
            }
        }
    }

}
