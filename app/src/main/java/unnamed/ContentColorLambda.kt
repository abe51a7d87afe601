/*
 * Supplies the card background colour for tiles drawn by ItemsSection.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val ContentColorLambda: @Composable () -> Color = { AppTheme.colors.cardBackground }
