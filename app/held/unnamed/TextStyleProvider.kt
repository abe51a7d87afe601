/*
 * Composable contract that returns themed styles for text and for icons, each chosen by the two
 * flags context and highlighted.
 */
package unnamed

import androidx.compose.runtime.Composable

interface TextStyleProvider {
    @Composable
    fun createTextStyle(
        context: Boolean,
        highlighted: Boolean
    ): ThemedTextStyles

    @Composable
    fun createIconStyle(
        context: Boolean,
        highlighted: Boolean
    ): ThemedTextStyles
}
