/*
 * Holds stateless helpers in the companion for closing a channel with a cancellation cause,
 * reading and decoding JSON, and converting a 3x3 Matrix to and from a 16-float array. expandTo4x4
 * writes the array layout that transposeMatrixValues reads back, so the two undo each other, and
 * both need at least 16 floats. The instance only supplies a measurement value.
 */
package unnamed

import android.graphics.Matrix
import com.google.android.gms.internal.measurement.zzpb
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject

class JsonMatrixHelpers : ValueProvider2 {
    companion object {
        internal fun closeChannelWithCause(channel: s0d, possibleCause: Throwable?) {
            val cancellationException = possibleCause?.let {
                // A cancellation cause is passed on as is, any other failure is wrapped.
                it as? CancellationException ?: CancellationExceptions.create("Channel was consumed, consumer had failed", possibleCause)
            }
            channel.p(cancellationException)
        }

        internal fun readJsonElement(json: JsonValueReader): JsonElement2 {
            var isEmpty = true
            try {
                json.peek()
                isEmpty = false
                // isEmpty clears only after peek succeeds, so an EOFException raised while reading
                // the element is a syntax error, not null.
                return JsonTypeAdapters.ELEMENT_ADAPTER.read(json) as JsonElement2
            } catch (e: EOFException) {
                // End of input before the first token reads as a null element.
                if (isEmpty) {
                    return JsonNullValue.INSTANCE
                }
                throw JsonSyntaxException(e)
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        @Suppress("UNCHECKED_CAST")
        internal fun decodePolymorphic(
            json: JsonCodec,
            discriminator: String,
            element: JsonObject,
            deserializer: ObjectDeserializer<out Any>
        ): Any? {
            // The decoder wraps the object with the discriminator and descriptor; the unchecked
            // cast only widens the deserializer type.
            val jsonInput = JsonObjectDecoder(json, element, discriminator, deserializer.descriptor)
            return JsonCodecUtils.decode(jsonInput, deserializer as ObjectDeserializer<Any?>)
        }

        /**
         * Packs array indices 0,4,12,1,5,13,3,7,15 into the first nine slots as a row-major 3x3
         * for setValues, then restores them, so the array ends unchanged; the z row and column are
         * not used.
         */
        fun transposeMatrixValues(matrix: Matrix, values: FloatArray) {
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            val v12 = values[12]
            val v13 = values[13]
            val v15 = values[15]
            values[0] = v0
            values[1] = v4
            values[2] = v12
            values[3] = v1
            values[4] = v5
            values[5] = v13
            values[6] = v3
            values[7] = v7
            values[8] = v15
            matrix.setValues(values)
            values[0] = v0
            values[1] = v1
            values[2] = v2
            values[3] = v3
            values[4] = v4
            values[5] = v5
            values[6] = v6
            values[7] = v7
            values[8] = v8
        }


        /**
         * Writes a column-major 4x4 with identity z: a translate x of 5, index 2 from getValues,
         * lands at index 12, and the perspective row goes to 3, 7 and 15.
         */
        fun expandTo4x4(matrix: Matrix, values: FloatArray) {
            matrix.getValues(values)
            val i0 = values[0]; val i1 = values[1]; val i2 = values[2]
            val i3 = values[3]; val i4 = values[4]; val i5 = values[5]
            val i6 = values[6]; val i7 = values[7]; val i8 = values[8]
            values[0]  = i0; values[1]  = i3; values[2]  = 0f
            values[3]  = i6; values[4]  = i1; values[5]  = i4
            values[6]  = 0f; values[7]  = i7; values[8]  = 0f
            values[9]  = 0f; values[10] = 1f; values[11] = 0f
            values[12] = i2; values[13] = i5; values[14] = 0f
            values[15] = i8
        }

    }

    override fun createMeasurementValue(): Any? = zzpb.zza()

}
