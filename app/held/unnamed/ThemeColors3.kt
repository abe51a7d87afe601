package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The two predefined color sets: the first is built with the flag set to `true`, the second with it set to `false`.
 */
object ThemeColorSchemes {

  @JvmField
  val lightColors: SpotifyTypographyTheme

  @JvmField
  val darkColors: SpotifyTypographyTheme

  init {
    // Both sets share this accent in two slots.
    val accentColor = Color(0xFFF0705A)
    // The flag is true here and false for darkColors. Argument order must match the constructor.
    lightColors = SpotifyTypographyTheme(
      true,
      do1.f,
      do1.e,
      do1.i,
      accentColor,
      accentColor,
      do1.f,
      do1.f,
      Color(0xFF3B3B3B),
      Color(0xFF292929),
      Color(0xFFF1F1F1),
      do1.d,
      do1.k,
      do1.m,
      do1.l,
      do1.l,
      do1.b,
      do1.f,
      do1.b,
      do1.e,
      do1.f,
      do1.j,
      do1.k,
      do1.e,
      do1.k,
    )
    darkColors = SpotifyTypographyTheme(
      false,
      do1.e,
      do1.f,
      do1.j,
      accentColor,
      accentColor,
      do1.e,
      do1.e,
      Color(0xFF3B3B3B),
      Color(0xFF292929),
      Color(0xFFF1F1F1),
      do1.i,
      do1.h,
      do1.f,
      do1.g,
      do1.f,
      do1.c,
      do1.j,
      do1.i,
      do1.f,
      do1.e,
      do1.i,
      do1.i,
      do1.f,
      do1.k,
    )
  }
}
