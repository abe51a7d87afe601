/*
 * Hosts the report-reasons flow. It reads ReportReasonsArgs from the launching intent and applies
 * the theme they carry. It then colors the system bars and fills its single FragmentContainerView
 * with a NavigationFragment whose independent direction is ReportReasonSubmit built from the same
 * args. The fragment is committed on every onCreate, with no check on savedInstanceState.
 */
package landaZo.core.presentation.flow.reportreasons

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import landaZo.core.R
import landaZo.core.presentation.navigation.NavigationFragment
import landaZo.core.presentation.navigation.args.NavigationArguments
import unnamed.ActivityReportReasonsBinding
import unnamed.BaseActivity
import unnamed.CommentNavDestination
import androidx.annotation.Keep
import unnamed.ReportReasonsArgs
import unnamed.ThemeResolver
import unnamed.setLightStatusBar
import unnamed.setStatusAndNavigationBarColor

@Keep
internal class ReportReasonsActivity : BaseActivity() {

    private lateinit var _binding: ActivityReportReasonsBinding

    /**
     * Resolved on first access in onCreate under the key "REPORT_REASONS_ARGS". Both missing
     * extras and a missing key end in IllegalArgumentException.
     */
    private val reportArgs: ReportReasonsArgs by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, "REPORT_REASONS_ARGS", ReportReasonsArgs::class.java)
        } ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated, so the inflated views pick up the
        // resolved theme.
        setTheme(ThemeResolver.resolveTheme(this, reportArgs.conversationOptions.theme))

        val view = layoutInflater.inflate(R.layout.landazo_core_activity_report_reasons, null, false)
            ?: throw NullPointerException("rootView")
        val container = view as FragmentContainerView
        this._binding = ActivityReportReasonsBinding(container, container)

        setContentView(_binding.root)

        // In dark mode the bars take the theme's darkColor. Otherwise they take the g1 color
        // resource, and the status bar is switched to light.
        if (reportArgs.conversationOptions.theme.isDarkModeEnabled(this)) {
            setStatusAndNavigationBarColor(reportArgs.conversationOptions.theme.darkColor)
        } else {
            setStatusAndNavigationBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            setLightStatusBar()
        }

        val fragment: Fragment = NavigationFragment.Factory.newInstance(
            args = NavigationArguments.Independent(
                navigationDirection = CommentNavDestination.ReportReasonSubmit(
                    args = reportArgs
                )
            )
        )

        // Reordering is allowed so the fragment manager can optimize the transaction. The
        // class-name tag lets the fragment be found again with findFragmentByTag.
        this.supportFragmentManager.commit {
            this.setReorderingAllowed(true)
            replace(
                _binding.container.id, fragment, NavigationFragment::class.java.name
            )
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
