/*
 * Starts a conversation flow from Arguments passed in the intent. The base context is wrapped by
 * LocaleUtils, and SDK dependencies and the view model factory are prepared before super.onCreate.
 * The theme and bar colors are then applied, and on a fresh start a NavigationFragment with Flow
 * arguments goes into the container. A CustomizeViewPresenter view model, built through that
 * factory, customizes the window after setup and is notified on each resume. The companion builds
 * the launching intent.
 */
package landaZo.core.presentation.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import landaZo.core.R
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.NavigationArguments
import unnamed.ActivityBackCallback
import unnamed.ActivityNavigationBinding
import unnamed.BaseActivity
import unnamed.LandaZoSdk2 as CoreSdk
import unnamed.CustomizeViewContract
import unnamed.CustomizeViewPresenter
import unnamed.LocaleUtils
import unnamed.ThemeResolver
import unnamed.setLightStatusBar
import unnamed.setStatusAndNavigationBarColor

internal class NavigationActivity : BaseActivity() {

    internal var binding: ActivityNavigationBinding? = null

    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val argsLazy: Arguments by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, "args_conversation_activity", Arguments::class.java)
        } ?: throw IllegalArgumentException("No arguments provided")
    }

    /**
     * The factory lambda is read only on the first access to value. If appComponent was null, the
     * lateinit factory is still unset, and that access throws
     * UninitializedPropertyAccessException.
     */
    private val viewModelLazy: Lazy<CustomizeViewContract> = ViewModelLazy(
        CustomizeViewPresenter::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Wrapping here, before any resources are read, makes every resource lookup in this activity
     * go through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be ready before the view model factory is read.
        CoreSdk.instance.initDependencies(this)
        // When appComponent is null, viewModelFactory is left unassigned.
        CoreSdk.instance.appComponent?.let {
            viewModelFactory = it.viewModelFactoryProvider.get()
        }
        super.onCreate(savedInstanceState)
        setTheme(ThemeResolver.resolveTheme(this, argsLazy.conversationOptions.theme))
        val view = layoutInflater.inflate(R.layout.landazo_core_activity_navigation, null, false)
            ?: throw NullPointerException("rootView")
        val container = view as FragmentContainerView
        binding = ActivityNavigationBinding(container, container)

        setContentView(binding!!.root)

        if (argsLazy.conversationOptions.theme.isDarkModeEnabled(this)) {
            setStatusAndNavigationBarColor(
                argsLazy.conversationOptions.theme.darkColor
            )
        } else {
            setStatusAndNavigationBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            setLightStatusBar()
        }

        viewModelLazy.value.presenter().customizeWindow(
            window,
            argsLazy.conversationOptions.theme.isDarkModeEnabled(this)
        )

        // On recreation the fragment manager restores the existing NavigationFragment itself, so
        // committing again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = NavigationFragment.Factory.newInstance(args = NavigationArguments.Flow(argsLazy))
            supportFragmentManager.commit {
                this.setReorderingAllowed(true)
                this.replace(
                    binding!!.container.id, fragment, NavigationFragment::class.java.name
                )
            }
        }
        // The callback is tied to this activity's lifecycle and is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this))
    }

    override fun onResume() {
        super.onResume()
        viewModelLazy.value.presenter().onScreenResumed()
    }

    companion object IntentFactory {
        const val DEFAULT_FLAGS = 0
        fun createIntent(
            context: Context,
            args: Arguments
        ): Intent {
            // OR-ing with DEFAULT_FLAGS, which is 0, leaves just CLEAR_TOP and SINGLE_TOP. When an
            // instance already exists in the task, activities above it are cleared, and the intent
            // is delivered to that instance instead of a new one.
            return Intent(context, NavigationActivity::class.java)
                .putExtra("args_conversation_activity", args)
                .setFlags(
                    DEFAULT_FLAGS or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        }
    }
}
