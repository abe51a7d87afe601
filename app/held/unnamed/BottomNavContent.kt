/*
 * Builds a composable, run with a ModifierDecorator receiver, that draws a 16 dp onSurface strip,
 * then the head-to-head summary stats, then a 12 dp strip. Each child gets its modifier from
 * applyModifier with that receiver.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Returns a lambda instead of composing directly, so the caller supplies the ModifierDecorator
 * receiver when invoking it.
 */
fun BottomNavContent(
    bottomNavModel: HeadToHeadData
): @Composable ModifierDecorator.() -> Unit = {
    val itemModifier = applyModifier(Modifier, this)
    val onSurface = LocalColorScheme.current.onSurface
    val modifier = itemModifier.background(onSurface, RectangleShape).fillMaxWidth().height(16.dp)
    Spacer(modifier)
    HeadToHeadStats(bottomNavModel.summary, applyModifier(Modifier, this))
    val itemModifier2 = applyModifier(Modifier, this)
    val onSurface2 = LocalColorScheme.current.onSurface
    val modifier2 = itemModifier2.background(onSurface2, RectangleShape).fillMaxWidth().height(12.dp)
    Spacer(modifier2)
}
