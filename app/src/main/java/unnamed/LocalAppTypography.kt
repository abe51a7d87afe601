package unnamed

import androidx.compose.ui.text.TextStyle

/** The app's text styles under the name some screens read them by: the built [LocalTextStyles]. */
val LocalAppTypography = LocalTextStyles

// The styles those screens name that AppTextStyles keeps under other names.
val AppTextStyles.caption: TextStyle get() = captionSmall
val AppTextStyles.imageCaption: TextStyle get() = captionSmall
val AppTextStyles.cardLabel: TextStyle get() = captionSmall
val AppTextStyles.tagLabel: TextStyle get() = captionLarge
val AppTextStyles.flow11: TextStyle get() = footnote
val AppTextStyles.textField: TextStyle get() = bodyMedium
val AppTextStyles.bodyStyle: TextStyle get() = bodyMedium
val AppTextStyles.bodyLarge: TextStyle get() = bodyMedium
val AppTextStyles.cardTitle: TextStyle get() = mediumStyle
val AppTextStyles.header: TextStyle get() = titleSmall
val AppTextStyles.headline: TextStyle get() = titleLarge
val AppTextStyles.sectionTitle: TextStyle get() = titleSmall
val AppTextStyles.h3: TextStyle get() = titleSmall
val AppTextStyles.labelMedium: TextStyle get() = label
val AppTextStyles.linkStyle: TextStyle get() = link
val AppTextStyles.body2: TextStyle get() = bodyMedium
val AppTextStyles.bodyStrong: TextStyle get() = bodySmall
val AppTextStyles.sectionHeader: TextStyle get() = titleSmall
