/*
 * toSpannable writes each span style as a record of tags, each followed by its payload, for only
 * the fields that are set, in tag order 1 to 12. It attaches the record to the text as an
 * Annotation under annotationKey. toAnnotatedString reads every such annotation back into a range
 * with the same start and end and ignores annotations with other keys. The two sides must agree on
 * each tag's number and payload layout, so a change to one needs the same change to the other.
 * Text without styles becomes a plain String one way and an AnnotatedString without ranges the
 * other way.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64

/**
 * Converts between a CharSequence carrying SpanStyle annotations and AnnotatedString.
 *
 * Each span style is stored in an Annotation as a Base64-encoded parcel.
 */
object SpannedTextConverter {
    /**
     * Only annotations with this exact key are decoded; others are skipped by mapNotNull.
     */
    private const val annotationKey = "androidx.compose.text.SpanStyle"

    /**
     * Null input returns null, and a CharSequence without spans becomes an AnnotatedString with no
     * style ranges.
     */
    fun toAnnotatedString(text: CharSequence?): AnnotatedString? {
        if (text == null) {
            return null
        }

        if (text !is Spanned) {
            return AnnotatedString(text.toString())
        }

        // Each matching annotation gives one Range carrying that annotation's own span start and
        // end.
        val ranges = text.getSpans(0, text.length, Annotation::class.java).mapNotNull { annotation ->
            if (annotation.key == annotationKey) {
                val start = text.getSpanStart(annotation)
                val end = text.getSpanEnd(annotation)
                val reader = ParcelReader(annotation.value)
                // These defaults remain for every field whose tag never appears in the record.
                var color: Long = ColorValue.Unspecified
                var fontSize: TextUnit = TextUnit.UNSPECIFIED
                var fontWeight: FontWeightSpan? = null
                var fontStyle: FontStyleSpan? = null
                var textDecoration: TextDecorationSpan? = null
                var fontFamily: String? = null
                var letterSpacing: TextUnit = TextUnit.UNSPECIFIED
                var baselineShift: BaselineShift? = null
                var geometricTransform: SizeSpan? = null
                var background: Long = ColorValue.Unspecified
                var textDecorationFlags: TextDecorationFlags? = null
                var shadow: Shadow? = null
                // Reading stops at the first field whose payload is incomplete
                while (reader.parcel.dataAvail() > 1) {
                    when (reader.parcel.readByte().toInt()) {
                        // The size checks count 8 bytes for a long and 4 for an int or float; e.g.
                        // tag 9 reads two floats and needs 8, tag 12 reads a long and three floats
                        // and needs 8 + 4 + 4 + 4 = 20.
                        1 -> if (reader.parcel.dataAvail() >= 8) {
                            color = reader.parcel.readLong()
                        } else break

                        2 -> if (reader.parcel.dataAvail() >= 5) {
                            fontSize = reader.readTextUnit()
                        } else break

                        3 -> if (reader.parcel.dataAvail() >= 4) {
                            fontWeight = FontWeightSpan(reader.parcel.readInt())
                        } else break

                        4 -> if (reader.parcel.dataAvail() >= 1) {
                            // Any stored byte other than 1 maps to 0.
                            fontStyle = FontStyleSpan(
                                when (reader.parcel.readByte().toInt()) {
                                    1 -> 1
                                    else -> 0
                                }
                            )
                        } else break

                        5 -> if (reader.parcel.dataAvail() >= 1) {
                            // Stored values 1 to 3 are kept; anything else maps to 0.
                            textDecoration = TextDecorationSpan(
                                when (reader.parcel.readByte().toInt()) {
                                    1 -> 1
                                    2 -> 2
                                    3 -> 3
                                    else -> 0
                                }
                            )
                        } else break

                        // This tag has no size check before readString.
                        6 -> {
                            fontFamily = reader.parcel.readString()
                        }

                        7 -> if (reader.parcel.dataAvail() >= 5) {
                            letterSpacing = reader.readTextUnit()
                        } else break

                        8 -> if (reader.parcel.dataAvail() >= 4) {
                            baselineShift = BaselineShift(reader.parcel.readFloat())
                        } else break

                        9 -> if (reader.parcel.dataAvail() >= 8) {
                            geometricTransform = SizeSpan(reader.parcel.readFloat(), reader.parcel.readFloat())
                        } else break

                        10 -> if (reader.parcel.dataAvail() >= 8) {
                            background = reader.parcel.readLong()
                        } else break

                        11 -> if (reader.parcel.dataAvail() >= 4) {
                            // Bit 1 means underline and bit 2 means line-through, and other bits
                            // are ignored. Example: flags 3 gives both masks OR-ed together, flags
                            // 2 gives LineThrough, and flags 4 gives None.
                            val flags = reader.parcel.readInt()
                            val hasLineThrough = (flags and 2) != 0
                            val hasUnderline = (flags and 1) != 0
                            textDecorationFlags = when {
                                hasLineThrough && hasUnderline -> TextDecorationFlags(
                                    listOf(TextDecorationFlags.LineThrough, TextDecorationFlags.Underline)
                                        .fold(0) { mask, flag -> mask or flag.mask }
                                )
                                hasLineThrough -> TextDecorationFlags.LineThrough
                                hasUnderline -> TextDecorationFlags.Underline
                                else -> TextDecorationFlags.None
                            }
                        } else break

                        12 -> if (reader.parcel.dataAvail() >= 20) {
                            val shadowColor = reader.parcel.readLong()
                            val shadowOffsetX = reader.parcel.readFloat()
                            val shadowOffsetY = reader.parcel.readFloat()
                            val blurRadius = reader.parcel.readFloat()
                            shadow = Shadow(shadowColor, Offset(shadowOffsetX, shadowOffsetY), blurRadius)
                        } else break

                        else -> {}
                    }
                }
                // Two slots are always null because the record has no tag for them.
                Range(
                    item = SpanStyleData(
                        color,
                        fontSize,
                        fontWeight,
                        fontStyle,
                        textDecoration,
                        null,
                        fontFamily,
                        letterSpacing,
                        baselineShift,
                        geometricTransform,
                        null,
                        background,
                        textDecorationFlags,
                        shadow
                    ),
                    start = start,
                    end = end
                )
            } else {
                null
            }
        }
        // The text is copied as a plain string, and the ranges keep the annotations' order from
        // getSpans.
        return AnnotatedString(text.toString(), ranges)
    }

    fun toSpannable(text: AnnotatedString): CharSequence {
        // With no span styles, the underlying String is returned unchanged and no Parcel is
        // obtained.
        if (text.spanStyles.isEmpty()) {
            return text.text
        }
        val spanStyles: List<Range<SpanStyleData>> = text.spanStyles
        val span = SpannableString(text.text)
        val writer = ParcelWriter()
        writer.parcel = Parcel.obtain()
        // Each style is encoded into a newly obtained Parcel after the previous one is recycled,
        // so no record carries bytes from an earlier style.
        spanStyles.forEach { range1 ->
            writer.parcel.recycle()
            writer.parcel = Parcel.obtain()

            val spanStyle = range1.item
            // A field is written only when it is not unspecified or null, so the reader's defaults
            // stand in for every skipped tag.
            if (spanStyle.color.unbox() != ColorValue.Unspecified) {
                writer.writeTag(1)
                writer.parcel.writeLong(spanStyle.color.unbox())
            }
            if (spanStyle.fontSize != TextUnit.UNSPECIFIED) {
                writer.writeTag(2)
                writer.writeTextUnit(spanStyle.fontSize)
            }
            if (spanStyle.fontWeight != null) {
                writer.writeTag(3)
                writer.parcel.writeInt((spanStyle.fontWeight)!!.weight)
            }
            if (spanStyle.fontStyle != null) {
                writer.writeTag(4)
                val fontStyle = (spanStyle.fontStyle)!!.value
                // Anything other than 1 is stored as 0, which matches the reader. The value goes
                // through writeTag, the same call used for tags, and is read back with readByte.
                writer.writeTag(if (fontStyle == 0 || fontStyle != 1) 0 else 1)
            }
            if (spanStyle.textDecoration != null) {
                writer.writeTag(5)
                // Values outside 0 to 3 are stored as 0, matching the reader's fallback.
                writer.writeTag(
                    when ((spanStyle.textDecoration)!!.value) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> 0
                    }
                )
            }
            if (spanStyle.fontFamily != null) {
                writer.writeTag(6)
                writer.parcel.writeString(spanStyle.fontFamily)
            }
            if (spanStyle.letterSpacing != TextUnit.UNSPECIFIED) {
                writer.writeTag(7)
                writer.writeTextUnit(spanStyle.letterSpacing)
            }
            if (spanStyle.baselineShift != null) {
                writer.writeTag(8)
                writer.writeFloat((spanStyle.baselineShift)!!.multiplier)
            }
            if (spanStyle.geometricTransform != null) {
                writer.writeTag(9)
                writer.writeFloat((spanStyle.geometricTransform)!!.width)
                writer.writeFloat((spanStyle.geometricTransform)!!.height)
            }
            if (spanStyle.background.unbox() != ColorValue.Unspecified) {
                writer.writeTag(10)
                writer.parcel.writeLong(spanStyle.background.unbox())
            }
            if (spanStyle.textDecorationFlags != null) {
                writer.writeTag(11)
                // The whole mask is written, but the reader keeps only bits 1 and 2.
                writer.parcel.writeInt((spanStyle.textDecorationFlags)!!.mask)
            }
            if (spanStyle.shadow != null) {
                writer.writeTag(12)
                writer.parcel.writeLong((spanStyle.shadow)!!.color)
                writer.writeFloat((spanStyle.shadow)!!.offset.x)
                writer.writeFloat((spanStyle.shadow)!!.offset.y)
                writer.writeFloat((spanStyle.shadow)!!.blurRadius)
            }

            // The record is Base64-encoded into the annotation value. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside the range.
            span.setSpan(
                Annotation(annotationKey, Base64.encodeToString(writer.parcel.marshall(), Base64.DEFAULT)),
                range1.start,
                range1.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return span
    }
}
