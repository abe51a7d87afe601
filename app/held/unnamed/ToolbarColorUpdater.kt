/*
 * Applies a brand colour to the activity's status bar, navigation bar and toolbar, but only for
 * brand-dependent toolbars.
 */
package unnamed

import androidx.core.content.ContextCompat
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType

public class ToolbarColorUpdater(val toolbarHolder: BaseActivity<BaseViewModel>) : Function1<Int, Unit> {
    override fun invoke(color: Int) {
        with(toolbarHolder) {
            if (toolbarType == ToolbarType.DEPEND_ON_BRAND_COLOUR) {
                toolbar?.let { actionBarHelper.applyTo(it) }
                // In dark mode the theme's dark colour replaces the given colour for both bars and
                // the toolbar.
                if (themeParams.isDarkModeEnabled(this)) {
                    setStatusAndNavigationBarColor(themeParams.darkColor)
                    toolbar?.setBackgroundColor(themeParams.darkColor)
                } else {
                    setStatusAndNavigationBarColor(color)
                    toolbar?.setBackgroundColor(color)
                }
            } else {
                // Other toolbar types ignore the given colour and only get the fixed core status
                // bar colour.
                setStatusBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            }
        }
    }
}
