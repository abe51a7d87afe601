package unnamed

import androidx.compose.ui.text.font.FontWeight

/** A font weight under the name the app's files give it, with the weight names they read. */
typealias FontWeightSpan = FontWeight

val FontWeight.Companion.NORMAL: FontWeight get() = Normal
val FontWeight.Companion.REGULAR: FontWeight get() = Normal
val FontWeight.Companion.Regular: FontWeight get() = Normal
val FontWeight.Companion.DEFAULT: FontWeight get() = Normal
val FontWeight.Companion.Default: FontWeight get() = Normal
val FontWeight.Companion.MEDIUM: FontWeight get() = Medium
val FontWeight.Companion.Accent: FontWeight get() = Medium
val FontWeight.Companion.SEMI_BOLD: FontWeight get() = SemiBold
val FontWeight.Companion.Emphasized: FontWeight get() = SemiBold
val FontWeight.Companion.BOLD: FontWeight get() = Bold
val FontWeight.Companion.Display: FontWeight get() = Bold
