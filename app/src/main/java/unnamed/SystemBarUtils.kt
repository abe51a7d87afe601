package unnamed

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/** The SDK screens' system bars: their colour and whether their icons are drawn for a light background. */
object SystemBarUtils {
    /** Dark icons over a light theme, light icons over a dark one. */
    fun setStatusBarPaddingFromColorValueAndDarkMode(isDarkTheme: Boolean, activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !isDarkTheme
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
