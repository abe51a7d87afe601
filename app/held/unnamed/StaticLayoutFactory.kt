/*
 * Builds an android.text.StaticLayout by copying each StaticLayoutParams field onto a
 * StaticLayout.Builder, then applying the settings that only newer Android versions accept.
 */
package unnamed

import android.os.Build
import android.text.StaticLayout

internal class StaticLayoutFactory : LayoutFactory {
    override fun create(params: StaticLayoutParams): StaticLayout {
       // obtain takes the text, start, end, paint and width in that order, so params.extraPadding
       // supplies the text being laid out.
       val builder = StaticLayout.Builder.obtain(params.extraPadding, params.start, params.end, params.paint, params.width)
        builder.setTextDirection(params.textDirection)
        builder.setAlignment(params.alignment)
        builder.setMaxLines(params.maxLines)
        builder.setEllipsize(params.ellipsize)
        builder.setEllipsizedWidth(params.ellipsizedWidth)
        builder.setLineSpacing(params.spacingAdd, params.spacingMultiplier)
        builder.setIncludePad(params.includePad)
        builder.setBreakStrategy(params.breakStrategy)
        builder.setHyphenationFrequency(params.hyphenationFrequency)
        builder.setIndents(params.indentFirst, params.indentRest)
        val version = Build.VERSION.SDK_INT
        StaticLayoutCompat.setJustificationMode(builder, params.justificationMode)
        // The builder gained setUseLineSpacingFromFallbacks in API 28 and setLineBreakConfig in
        // API 33, so these calls are gated on SDK_INT to avoid failing on older devices.
        if (version >= 28) {
            StaticLayoutCompat28.setUseLineSpacingFromFallbacks(builder, params.useLineSpacingFromFallbacks)
        }
        if (version >= 33) {
            StaticLayoutCompat33.setLineBreakConfig(builder, params.lineBreakStyle(), params.lineBreakWordStyle())
        }

        return builder.build()
    }
}
