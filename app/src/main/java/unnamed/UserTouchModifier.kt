package unnamed

import androidx.compose.ui.Modifier

/** A modifier that tells [onTouch] when a finger is down on the page and when it lifts. */
fun userTouchModifier(onTouch: (Boolean) -> Unit): Modifier = Modifier.detectUserTouch(onTouch)
