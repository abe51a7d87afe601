/*
 * Mutable settings holder that produces an Android StaticLayout from text, paint and width.
 * Callers set the public fields and then call build. build substitutes empty text for null, clamps
 * the width to zero or more and ellipsizes single-line text ahead of layout. It sets line spacing
 * only when it differs from 0 and 1, and hyphenation only when more than one line is allowed.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutBuilder {
    public boolean isRtl;
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public float lineSpacingExtra;
    public float lineSpacingMultiplier;
    public int hyphenationFrequency;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;

    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // Construction requires non-null text, so build's null check only matters if text is set
        // to null afterwards.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingExtra = 0.0f;
        this.lineSpacingMultiplier = 1.0f;
        this.hyphenationFrequency = 1;
        // Defaults are normal alignment, unlimited lines, no extra spacing, hyphenation frequency
        // 1, padding included and no ellipsis.
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (text == null) {
            text = "";
        }

        int availableWidth = Math.max(0, width);
        CharSequence textToUse = text;

        if (maxLines == 1) {
            textToUse = TextUtils.ellipsize(textToUse, paint, availableWidth, ellipsize);
        }
        // end is clamped because ellipsizing can shorten the text: 50 characters cut to 20 would
        // otherwise pass end 50. The clamp is stored, so later builds keep the smaller end.
        end = Math.min(textToUse.length(), end);

        if (isRtl && maxLines == 1) {
            // This write is stored in the field, so ALIGN_OPPOSITE persists into later builds even
            // if isRtl or maxLines change.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textToUse, 0, end, paint, availableWidth);
        builder.setAlignment(alignment);
        builder.setIncludePad(includePad);
        builder.setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }
        builder.setMaxLines(maxLines);
        if (lineSpacingExtra != 0.0f || lineSpacingMultiplier != 1.0f) {
            builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        }
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }

        return builder.build();
    }

    public static final class StaticLayoutException extends Exception {
    }
}
