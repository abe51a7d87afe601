/*
 * Shows one image full screen. On creation it injects dependencies, inflates the layout, tints the
 * root with a translucent theme grey, adds a FullScreenImageFragment built from the intent's
 * parcelled arguments and colours both system bars. The theme, the overlay and the bar colours all
 * read from owManager, so it must be set before they run.
 */
package landaZo.core.presentation.flow.zoom

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import kotlinx.parcelize.Parcelize
import landaZo.core.R
import unnamed.ActivityFullScreenImageBinding
import unnamed.BaseActivity
import unnamed.ConversationNavigationArgs
import landaZo.common.options.ConversationOptions
import unnamed.CoreComponentHolder
import unnamed.RootWindowInsetsListener
import unnamed.SdkManager
import unnamed.SdkManagerExtensions
import unnamed.SdkTheme
import unnamed.SystemBarUtils
import unnamed.getThemeColor

class FullScreenImageActivity : BaseActivity() {

    /**
     * Reads the parcelable stored under "args_full_screen_image" on first access, and throws
     * IllegalArgumentException if the extras or that entry are absent.
     */
    private val args: Arguments by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, "args_full_screen_image", Arguments::class.java)
        } ?: throw IllegalArgumentException("No arguments provided")
    }

    internal lateinit var owManager: SdkManager
    internal lateinit var binding: ActivityFullScreenImageBinding

    internal var isDarkTheme = false
    internal lateinit var theme: SdkTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        CoreComponentHolder.getComponent().inject(this)
        // owManager is assigned only when coreDependencies is non-null, and the theme lookup below
        // relies on it being set.
        CoreComponentHolder.getComponent().coreDependencies?.let { owManager = it.owManagerProvider.get() }
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(unnamed.R.layout.landazo_core_activity_full_screen_image, null, false)
        binding = ActivityFullScreenImageBinding.bind(view)
        setContentView(view)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RootWindowInsetsListener())

        theme = owManager.getSettings().uiSettings.theme
        isDarkTheme = theme.isDarkMode(this)

        // Background overlay at 25% opacity of the theme's grey
        if (SdkManagerExtensions.currentTheme(owManager).isDarkMode(this)) {
            val overLayColor = ContextCompat.getColor(this, R.color.landazo_core_g2)
            // The alpha is (255 × 0.25).toInt() = 63, while the grey's own RGB channels are kept.
            // Dark mode uses g2 and light mode uses g1.
            binding.root.setBackgroundColor(Color.argb((255f * 0.25f).toInt(), Color.red(overLayColor), Color.green(overLayColor), Color.blue(overLayColor)))
        } else {
            val overLayColor = ContextCompat.getColor(this, R.color.landazo_core_g1)
            binding.root.setBackgroundColor(Color.argb((255f * 0.25f).toInt(), Color.red(overLayColor), Color.green(overLayColor), Color.blue(overLayColor)))
        }

        val fragment = FullScreenImageFragment.newInstance(
            FullScreenImageFragment.FullScreenImageFragmentParams(
                args.postId,
                args.conversationOptions,
                args.imageId,
            )
        )
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate. The fragment, and so args, is still built every
        // time.
        if (savedInstanceState == null) supportFragmentManager
            .commit {
                add(R.id.fragment_container, fragment)
            }

        SystemBarUtils.setStatusBarPaddingFromColorValueAndDarkMode(isDarkTheme, this)
        // A customised status bar colour wins. Otherwise dark mode uses the theme background, and
        // light mode uses the landazo_core_color_g1_l6 attribute with g2 as its fallback.
        SystemBarUtils.setStatusBarColor(
            this,
            SdkManagerExtensions.getCustomizations(owManager).statusBarColor?.getColor(isDarkTheme)
                ?: if (isDarkTheme) theme.getBackgroundColor() else getThemeColor(
                    R.attr.landazo_core_color_g1_l6,
                    R.color.landazo_core_g2,
                )
        )
        val navBarColor = SdkManagerExtensions.getCustomizations(owManager).navigationBarColor?.getColor(isDarkTheme)
            ?: if (isDarkTheme) theme.getBackgroundColor() else getThemeColor(
                R.attr.landazo_core_color_g1_l6,
                R.color.landazo_core_g2,
            )
        window.apply {
            // Without this flag the window does not draw the navigation bar background, so the
            // colour set next would not show.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setNavigationBarColor(navBarColor)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Parcelled into the launching intent. postId and conversationOptions fulfil
     * ConversationNavigationArgs, and imageId is passed on to the fragment alongside them.
     */
    @Parcelize
    internal data class Arguments(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
        val imageId: String,
    ) : Parcelable, ConversationNavigationArgs
}
