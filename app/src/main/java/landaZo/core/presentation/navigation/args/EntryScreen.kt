/*
 * Screens a flow can start on, parcelled by constant name.
 */
package landaZo.core.presentation.navigation.args

enum class EntryScreen {
    PRE_CONVERSATION,
    CONVERSATION
}
