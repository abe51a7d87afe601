/*
 * Translates color spaces both ways between the library's ColorModel and Android's ColorSpace.
 * Each of the sixteen named constants maps one-to-one onto its ColorSpace.Named counterpart in
 * both directions. Custom RGB spaces are rebuilt field by field, either from parametric transfer
 * parameters or from adapter objects over the source's own primaries and transfer functions.
 * Anything else falls back to sRGB, so converting a custom non-RGB space is lossy.
 */
@file:JvmName("ColorSpaceConverter")

package unnamed

import android.graphics.ColorSpace

/**
 * Converts the library's [ColorModel] to Android's [ColorSpace].
 */
fun toColorSpace(model: ColorModel): ColorSpace = when (model) {
    // Constant branches are tested before the RgbColorSpace type check, so a model equal to a
    // named constant resolves to the shared Android instance rather than to a newly built Rgb.
    ColorSpaceConstants.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
    ColorSpaceConstants.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
    ColorSpaceConstants.ACES_CG -> ColorSpace.get(ColorSpace.Named.ACESCG)
    ColorSpaceConstants.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    ColorSpaceConstants.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
    ColorSpaceConstants.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
    ColorSpaceConstants.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
    ColorSpaceConstants.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    ColorSpaceConstants.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
    ColorSpaceConstants.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    ColorSpaceConstants.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    ColorSpaceConstants.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    ColorSpaceConstants.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    ColorSpaceConstants.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
    ColorSpaceConstants.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    ColorSpaceConstants.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
    is RgbColorSpace -> {
        // The library's transfer parameters are copied into Android's a to f plus gamma form; null
        // means the model has no parametric curve.
        val tp = model.transferParameters?.let { params ->
            ColorSpace.Rgb.TransferParameters(
                params.a, params.b, params.c, params.d, params.e, params.f, params.gamma
            )
        }
        if (tp != null) {
            ColorSpace.Rgb(model.name, model.primaries, model.whitePoint.toXyz(), tp)
        } else {
            // Without parametric parameters, the space is built from adapters over the model's
            // primaries and transfer sources, and the range of component 0 serves as the one
            // min/max pair passed to the constructor.
            @Suppress("DEPRECATION")
            ColorSpace.Rgb(
                model.name, model.primaries, model.whitePoint.toXyz(),
                PrimariesAdapter(model.primariesSource),
                TransferAdapter(model.transferSource),
                model.getMinValue(0),
                model.getMaxValue(0)
            )
        }
    }
    else -> ColorSpace.get(ColorSpace.Named.SRGB)
}

/**
 * Converts Android's [ColorSpace] to the library's [ColorModel].
 */
fun fromColorSpace(space: ColorSpace): ColorModel {
    // Named spaces are matched by comparing the id with each ColorSpace.Named ordinal, relying on
    // Android giving every named space its ordinal as its id.
    val id = space.id
    return when (id) {
        ColorSpace.Named.SRGB.ordinal -> ColorSpaceConstants.SRGB
        ColorSpace.Named.ACES.ordinal -> ColorSpaceConstants.ACES
        ColorSpace.Named.ACESCG.ordinal -> ColorSpaceConstants.ACES_CG
        ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceConstants.ADOBE_RGB
        ColorSpace.Named.BT2020.ordinal -> ColorSpaceConstants.BT2020
        ColorSpace.Named.BT709.ordinal -> ColorSpaceConstants.BT709
        ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceConstants.CIE_LAB
        ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceConstants.CIE_XYZ
        ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceConstants.DCI_P3
        ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceConstants.DISPLAY_P3
        ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceConstants.EXTENDED_SRGB
        ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceConstants.LINEAR_EXTENDED_SRGB
        ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceConstants.LINEAR_SRGB
        ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceConstants.NTSC_1953
        ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceConstants.PRO_PHOTO_RGB
        ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceConstants.SMPTE_C
        else -> {
            // Unnamed RGB spaces are converted back field by field; any other unnamed space
            // becomes sRGB.
            if (space is ColorSpace.Rgb) {
                val tp = space.transferParameters
                val wp = space.whitePoint
                // A three-value white point is treated as XYZ and normalized to xy chromaticity:
                // for example (0.9505, 1.0, 1.089) sums to 3.0395, giving x≈0.3127 and y≈0.3290.
                // Two values are taken as xy already.
                val wpObj = if (wp.size == 3) {
                    val sum = wp[0] + wp[1] + wp[2]
                    WhitePoint2(wp[0] / sum, wp[1] / sum)
                } else {
                    WhitePoint2(wp[0], wp[1])
                }
                val converted = tp?.let {
                    TransferFunctionParams(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
                }
                // The source space's id is kept, and the sources wrapping the Android space carry
                // its own primaries and transfer functions over.
                RgbColorSpace(
                    space.name, space.primaries, wpObj, space.transform,
                    primariesSource = ColorSpacePrimariesSource(space),
                    transferSource = ColorSpaceTransferSource(space),
                    minValue = space.getMinValue(0),
                    maxValue = space.getMaxValue(0),
                    transferParameters = converted,
                    id = space.id
                )
            } else {
                ColorSpaceConstants.SRGB
            }
        }
    }
}
