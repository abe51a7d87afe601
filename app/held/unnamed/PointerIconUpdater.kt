/*
 * Applies a hover icon to a view. Custom icons set the pointer icon to null, typed icons map to
 * the matching system icon, and anything else, null included, gets the default icon; the view is
 * written only when the icon differs.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconUpdater {
    fun setPointerIcon(
        view: View,
        hoverIcon: ContextHolder?,
    ) {
        val systemIcon =
            when (hoverIcon) {
                is CustomPointerIcon -> {
                    null
                }

                is PointerIconType -> {
                    PointerIcon.getSystemIcon(view.context, hoverIcon.type)
                }

                else -> {
                    PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_DEFAULT)
                }
            }
        if (view.pointerIcon != systemIcon) {
            view.pointerIcon = systemIcon
        }
    }
}
