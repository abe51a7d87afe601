/*
 * Draws a back-arrow icon that runs onClick when tapped, tinted with the theme's primary icon
 * colour.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A page's back arrow. */
@Composable
fun BackButton(onClick: () -> Unit) {
    // Padding comes after clickable, so the 12dp around the arrow is part of the tap area.
    Icon(Icons.Filled.ArrowBack, "Back", Modifier.clickable(onClick = onClick).padding(12.dp), AppTheme.colors.iconPrimary)
}
