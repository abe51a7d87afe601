package unnamed

import android.content.Context
import androidx.annotation.StringRes

/**
 * The comments SDK's resources for its screens (BaseFragment.resourceProvider), over the
 * application context. (The held unnamed/ResourceProvider.kt is an unrelated Compose interface.)
 */
class ResourceProvider(val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
