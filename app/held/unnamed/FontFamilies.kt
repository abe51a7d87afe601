/*
 * Builds a FontFamily with one normal-style font entry per requested weight, all under one font
 * name; fontRequest wraps the certificate array resource.
 */
package unnamed

import com.nornera.mobile.android.theme.R

object FontFamilies {
    val fontRequest = FontProviderRequest(
        R.array.com_google_android_gms_fonts_certs
    )

    fun createFontFamily(name: String, vararg weights: FontWeightSpan): FontFamily {
        val fontWeights = weights.clone()
        // An empty name throws IllegalArgumentException.
        require(name.isNotEmpty()) { "name cannot be empty" }
        // Keeps the order of the weights; for example, two weights give a family of two entries.
        return fontWeights.map {
            FontRequestSpan(
                fontName = name,
                fontWeight = it,
                fontStyle = FontStyle.Normal,
                true
            )
        }.toTypedArray()
            .let {
                FontFamily(*it)
            }
    }
}
