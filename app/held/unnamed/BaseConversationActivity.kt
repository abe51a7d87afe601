package unnamed

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import landaZo.common.options.ConversationOptions

internal abstract class BaseConversationActivity<VM : BaseViewModel>(
    @Suppress("UNUSED_PARAMETER") layoutId: Int = 0
) : BaseLandaZoActivity(0) {
    private val postId: String? by lazy {
        intent.getStringExtra("post_id")
    }

    lateinit var viewModelFactory: androidx.lifecycle.d0.c
    lateinit var advertisementManager: AdvertisementManager

    abstract val viewModel: VM

    fun <Y> androidx.lifecycle.o<Y>.observe(observer: (Y) -> Unit) {
        // null values are not passed on to the observer
        e(this@BaseConversationActivity) { value ->
            if (value != null) {
                observer(value)
            }
        }
    }

    /**
     * The view model hears about the back press before the default handling runs; subclasses
     * cannot override this.
     */
    final override fun onBackPressed() {
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options are read only from saved state, so a fresh launch always uses
        // ConversationOptions.default().
        val conversationOptions = savedInstanceState?.getData(
            "conversation_options",
            ConversationOptions::class.java
        ) ?: ConversationOptions.default()
        // Without a post id, no ads load and the view model gets no post id, but the observers
        // below are still registered.
        if (postId == null) {
            OpenWebLandaZoLogger.e(" Please, putExtra POST_ID to the new Intent for correct work current screen")
        } else {
            postId?.let {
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
        if (toolbarTitle != null) {
            getSupportActionBarDelegate().setTitle(toolbarTitle)
        }
    }

    /**
     * In dark mode the requested color is ignored in favour of themeParams.darkColor, and light
     * status bar icons are set only in the non-dark branch.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        val toolbar: Toolbar? = getToolbar()
        if (toolbar != null) {
            getSupportActionBarDelegate().setToolbar(toolbar)
        }
        if (themeParams.isDarkModeEnabled(this)) {
            setStatusAndNavigationBarColor(this, themeParams.darkColor)
            toolbar?.setBackgroundColor(themeParams.darkColor)
        } else {
            setStatusAndNavigationBarColor(this, color)
            toolbar?.setBackgroundColor(color)
            setLightStatusBar(this)
        }
    }

}
