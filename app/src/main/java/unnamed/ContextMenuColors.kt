/*
 * Colors for a context menu, including separate colors for disabled text and icons.
 */
package unnamed

data class ContextMenuColors(
    val backgroundColor: ColorValue,
    val textColor: ColorValue,
    val iconColor: ColorValue,
    val disabledTextColor: ColorValue,
    val disabledIconColor: ColorValue,
)
