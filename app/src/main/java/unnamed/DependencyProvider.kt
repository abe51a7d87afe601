/*
 * Declares fourteen text styles that an implementation must supply. Consumers read them by ordinal
 * name, so the interface itself says nothing about which style belongs to which piece of text.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

interface DependencyProvider {
    val firstTextStyle: TextStyle
    val secondTextStyle: TextStyle
    val thirdTextStyle: TextStyle
    val fourthTextStyle: TextStyle
    val fifthTextStyle: TextStyle
    val sixthTextStyle: TextStyle
    val seventhTextStyle: TextStyle
    val eighthTextStyle: TextStyle
    val ninthTextStyle: TextStyle
    val tenthTextStyle: TextStyle
    val eleventhTextStyle: TextStyle
    val twelfthTextStyle: TextStyle
    val thirteenthTextStyle: TextStyle
    val fourteenthTextStyle: TextStyle
}
