/*
 * Hosts the comment creation screen: it reads the parcelled CommentCreationArguments from the
 * launching intent, applies the theme and system bar colours they select, and places a
 * CommentCreationFragment built from the same arguments into the binding's container.
 */
package landaZo.core.presentation.flow.comment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.commit
import landaZo.core.R
import landaZo.core.sample.ui.base.BaseFragment
import unnamed.BaseActivity
import unnamed.CommentCreationArguments
import unnamed.CommentCreationBinding
import unnamed.CommentCreationFragment
import androidx.annotation.Keep
import unnamed.ThemeResolver
import unnamed.setLightStatusBar
import unnamed.setStatusAndNavigationBarColor

@Keep
internal class CommentCreationActivity : BaseActivity() {

    private var binding: CommentCreationBinding? = null

    /**
     * Resolved on first access in onCreate; missing extras or no parcelable under
     * "args_comment_creation" throws IllegalArgumentException, so the screen cannot start without
     * arguments.
     */
    private val argsLazy: Lazy<CommentCreationArguments> = lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, "args_comment_creation", CommentCreationArguments::class.java)
        } ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val commentCreationArgs = argsLazy.value
        // The theme is set before the layout is inflated so the inflated views resolve their
        // attributes from it.
        setTheme(ThemeResolver.getThemeResId(this, commentCreationArgs.conversationOptions.theme))
        binding = CommentCreationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Dark mode uses the theme's dark colour for both bars; otherwise the g1 colour is used
        // and setLightStatusBar is applied.
        if (commentCreationArgs.conversationOptions.theme.isDarkModeEnabled(this)) {
            setStatusAndNavigationBarColor(
                commentCreationArgs.conversationOptions.theme.darkColor,
            )
        } else {
            setStatusAndNavigationBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            setLightStatusBar()
        }

        val fragment = BaseFragment.create(
            CommentCreationFragment::class.java,
            commentCreationArgs,
        )

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a fresh start keeps a single instance in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    binding!!.container.id,
                    fragment,
                    CommentCreationFragment::class.java.name,
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
