package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/**
 * The comments SDK's resources for its screens (BaseFragment.resourceProvider), over the
 * application context. (The held unnamed/ResourceProvider.kt is an unrelated Compose interface.)
 */
class ResourceProvider(val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun formatString(@StringRes resId: Int, vararg args: Any): String = context.getString(resId, *args)

    /** The host app's icon and name, as the package manager gives them (the login screen's header). */
    fun getAppIcon(): Drawable? = context.packageManager.getApplicationIcon(context.applicationInfo)

    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The host app's version name (the gateway's x-app-version header). */
    fun getAppVersion(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
