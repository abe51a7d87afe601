/*
 * Pairs a slot style with composable content that receives a string.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentSlot(
    val style: SlotStyle,
    val content: @Composable (String) -> Unit,
)
