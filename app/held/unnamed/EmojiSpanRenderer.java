/*
 * Draws one emoji span. It picks a paint that reflects any other character styles over the same
 * text range, fills the span's background when that paint has a nonzero bgColor, and then draws
 * two chars of metadata.b at offset info.index * 2. The typeface from metadata.d is applied only
 * for that draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

public final class EmojiSpanRenderer extends EmojiSpanBase {
    public TextPaint cachedPaint;

    public EmojiSpanRenderer(EmojiSpanInfo info) {
        super(info);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, @NonNull Paint paint) {
        Paint activePaint = paint;
        TextPaint working = null;
        boolean found = false;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
            // other character styles over this span are applied to a copy of the paint
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) found = false; else found = true;
            // found is true when no styles, or only this span, cover the range. In that case the
            // caller's paint is used unchanged, and only if it is a TextPaint.
            if (found) {
                if (paint instanceof TextPaint) {
                    working = (TextPaint)paint; 
                }
            } else {
                // One copy is cached in cachedPaint and refilled from the incoming paint on every
                // draw, so the other spans' updateDrawState calls never modify the caller's paint.
                working = this.cachedPaint;
                if (working == null) {
                    working = new TextPaint();
                    this.cachedPaint = working;
                }
                working.set(activePaint);
                for (CharacterStyle span : spans) {
                    span.updateDrawState(working);
                }
            }
        } else if (paint instanceof TextPaint) {
            working = (TextPaint)paint; 
        }
        // The fill is done only with a TextPaint. The paint's colour and style are saved first and
        // restored afterwards, so the FILL style and background colour do not carry into the text
        // drawing below.
        if (working != null && working.bgColor != 0) {
            float right = x + this.width;
            int color = working.getColor();
            Paint.Style style = working.getStyle();
            working.setColor(working.bgColor);
            working.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float)top, right, (float)bottom, working);
            working.setStyle(style);
            working.setColor(color);
        }
        androidx.emoji2.text.d.a();
        float fx = x;
        float fbaseline = (float)baseline;
        // The typeface swap lands on the styled copy when one exists, or else on the caller's own
        // paint, whose original typeface is put back right after drawing.
        Paint target = (working != null) ? working : activePaint;
        EmojiSpanInfo info = this.info;
        androidx.emoji2.text.h metadata = info.metadata;
        Typeface etf = metadata.d;
        Typeface oldtf = target.getTypeface();
        target.setTypeface(etf);
        // Two chars are drawn for each index, so index 3 draws chars 6 and 7 of metadata.b.
        canvas.drawText(metadata.b, info.index * 2, 2, fx, fbaseline, target);
        target.setTypeface(oldtf);
    }
}
