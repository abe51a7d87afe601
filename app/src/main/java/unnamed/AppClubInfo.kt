package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The running app's [ClubInfo]: its label as name, its package as logo key and slug, and
 * [isFavorite] for a debuggable build (the flag that turns on SDK logging/testing and developer
 * options).
 */
class AppClubInfo(context: Context) : ClubInfo {
    override val name: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    override val logoUrl: String = context.packageName
    override val slug: String = context.packageName
    override val isFavorite: Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
