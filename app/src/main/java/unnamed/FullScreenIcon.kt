package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.nornera.mobile.android.common.ui.R

/**
 * The player's corner controls: back (top start), shown while the player shows its controls, and
 * the full-screen button (bottom end), shown then and always on an inline player (it opens the
 * FC player page).
 */
@Composable
fun FullScreenIcon(
    backgroundColor: Color,
    showControls: Boolean,
    controlsVisible: Boolean,
    controlsState: PlaybackStateListener?,
    player: Player?,
    onFullScreenClick: () -> Unit,
    onBack: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        if (showControls || controlsVisible) DrawableIcon(
            R.drawable.ic_back,
            IconSize.Fixed(32.dp, 32.dp),
            ValueColor.content,
            Modifier.align(Alignment.TopStart).padding(8.dp).clickableArea(onClick = onBack, enabled = true),
        )
        Text(
            "Full screen",
            color = ValueColor.content,
            modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp).background(backgroundColor)
                .clickableArea(onClick = onFullScreenClick, enabled = true).padding(8.dp),
        )
    }
}

/** A loading indicator of [size] dp. */
@Composable
fun Spinner(size: Int, color: Color) {
    CircularProgressIndicator(color = color, modifier = Modifier.size(size.dp))
}
