/*
 * Base activity for conversation screens, generic over its view model type. onCreate resolves the
 * post id and the conversation options, starts ad loading, and hands the id to the view model. It
 * then binds the view model's LiveData to handlers for the close icon, status bar colour, errors
 * and the toolbar title. Subclasses supply viewModel. When a post id is present,
 * advertisementManager must already be assigned before this onCreate runs, or reading the lateinit
 * field throws.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import landaZo.common.options.ConversationOptions

abstract class BaseConversationActivity<VM : BaseViewModel>(
    @Suppress("UNUSED_PARAMETER") layoutId: Int = 0
) : BaseLandaZoActivity(0) {
    /**
     * Read from the launching intent's post_id extra on first access and cached; it is null when
     * the extra is absent.
     */
    val postId: String? by lazy {
        intent.getStringExtra("post_id")
    }

    lateinit var viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory
    lateinit var advertisementManager: AdsController2

    abstract val viewModel: VM

    /**
     * Observation is tied to this activity's lifecycle and stops when the activity is destroyed.
     */
    fun <Y> androidx.lifecycle.LiveData<Y>.observe(observer: (Y) -> Unit) {
        // null values are not passed on to the observer
        observe(this@BaseConversationActivity) { value ->
            if (value != null) {
                observer(value)
            }
        }
    }

    /** Observes [liveData] for the activity's life; null values are not passed on. */
    @JvmName("observeLiveData")
    fun <T> observe(liveData: androidx.lifecycle.LiveData<T>, observer: (T) -> Unit) = liveData.observe(observer)

    /**
     * Final, so subclasses cannot override it. The view model is told first, and then the default
     * back handling runs.
     */
    final override fun onBackPressed() {
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options are read from saved state, else from the launching intent, falling back to
        // ConversationOptions.default().
        val conversationOptions = savedInstanceState?.getCompat("conversation_options", ConversationOptions::class.java)
            ?: intent.extras?.getCompat("conversation_options", ConversationOptions::class.java)
            ?: ConversationOptions.default()
        // Without a post id, only an error is logged: no ads load and the view model never
        // receives an id.
        if (postId == null) {
            SdkLogger.error(" Please, putExtra POST_ID to the new Intent for correct work current screen")
        } else {
            postId?.let {
                // A missing article or url is passed as an empty string.
                advertisementManager.loadAds(it, conversationOptions.article?.url.orEmpty())
                viewModel.setPostId(it)
            }
        }
        viewModel.closeIcon.observe(::setCloseIcon)
        viewModel.statusBarColor.observe(::setStatusBarColor)
        viewModel.error.observe(::error)
        viewModel.toolbarTitle.observe(::setToolbarTitle)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun setToolbarTitle(toolbarTitle: String?) {
        // A null title leaves the current title unchanged.
        if (toolbarTitle != null) {
            delegate.setTitle(toolbarTitle)
        }
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        // A present toolbar becomes the support action bar first. In dark mode the theme's dark
        // colour replaces the given colour and the light status bar style is skipped; otherwise
        // the given colour is used and the light style is applied.
        val toolbar: Toolbar? = this.toolbar
        if (toolbar != null) {
            delegate.setSupportActionBar(toolbar)
        }
        if (themeParams.isDarkModeEnabled(this)) {
            setStatusAndNavigationBarColor(themeParams.darkColor)
            toolbar?.setBackgroundColor(themeParams.darkColor)
        } else {
            setStatusAndNavigationBarColor(color)
            toolbar?.setBackgroundColor(color)
            setLightStatusBar()
        }
    }

}
