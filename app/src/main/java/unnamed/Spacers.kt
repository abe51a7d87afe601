/*
 * Inserts fixed blank space into Compose layouts. Each helper takes a plain Float, treats it as
 * dp, and sets the size on one axis only.
 */
@file:JvmName("Spacers")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpacerHeight(height: Float) {
    Spacer(modifier = Modifier.height(height.dp))
}

@Composable
fun SpacerWidth(width: Float) {
    Spacer(modifier = Modifier.width(width.dp))
}
