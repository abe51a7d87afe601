/*
 * Builds a ColorHex of "#" plus the low 24 bits of toArgb() as six zero-padded hex digits.
 */
@file:JvmName("ColorHexConverter")

package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex

fun Long.toColorHex(): ColorHex = ColorHex(
    "#" + (this.toArgb() and 0xffffff)
        .toString(radix = 16)
        .padStart(length = 6, padChar = '0')
)
