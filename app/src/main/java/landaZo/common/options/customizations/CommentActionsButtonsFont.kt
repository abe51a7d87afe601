/*
 * Two font choices for comment action buttons, default or semi-bold.
 */
package landaZo.common.options.customizations

enum class CommentActionsButtonsFont {
    DEFAULT,
    SEMI_BOLD
}
