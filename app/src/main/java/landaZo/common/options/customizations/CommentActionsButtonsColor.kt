/*
 * Two color choices for comment action buttons, default or brand color.
 */
package landaZo.common.options.customizations

enum class CommentActionsButtonsColor {
    DEFAULT,
    BRAND_COLOR
}
