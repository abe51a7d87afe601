package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * Fifteen sources of the same type, TextStyle. None has a default, so every implementer must supply
 * all of them.
 */
interface SourceProvider3 {
    abstract val firstFlow: TextStyle
    abstract val secondFlow: TextStyle
    abstract val thirdFlow: TextStyle
    abstract val fourthFlow: TextStyle
    abstract val fifthFlow: TextStyle
    abstract val sixthFlow: TextStyle
    abstract val seventhFlow: TextStyle
    abstract val eighthFlow: TextStyle
    abstract val ninthFlow: TextStyle
    abstract val tenthFlow: TextStyle
    abstract val eleventhFlow: TextStyle
    abstract val twelfthFlow: TextStyle
    abstract val thirteenthFlow: TextStyle
    abstract val fourteenthFlow: TextStyle
    abstract val fifteenthFlow: TextStyle
}
