/*
 * Collects unrelated top-level helpers. Two of them read and write an int array relative to its
 * middle index, one builds a zff from an animation spec, and one divides an iq's d() by a million.
 * Two more parse JSON with Gson, and a composable restores a CollapsingHeaderState. For JSON,
 * parseJsonTree wraps parseJsonReader: the reader parses leniently and then restores the caller's
 * leniency, and the tree parser rejects trailing content and maps low-level failures to Gson
 * exception types.
 */
@file:KeepStatics

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.io.StringReader

/**
 * The index is counted from the middle: for size 5 and i = -1, the index is 5/2 - 1 = 1. For size
 * 4 the middle is 2. An index outside the array throws.
 */
fun getMiddleValue(i: Int, iArr: IntArray): Int {
    return iArr[iArr.size / 2 + i]
}

internal fun <T, V : yq> createTransform(
    animations: qq<T>,
    animationFilter: h7g<T, V>,
    typeConverter: T,
    progress: T,
    label: T,
): zff<T, V> {
    val transitionAnimation = zff(animations, animationFilter, typeConverter, progress, animationFilter.a().invoke(label))

    return transitionAnimation
}

fun nanosToMillis(animation: iq): Long {
    // Integer division truncates, so 2,999,999 gives 2.
    return animation.d() / 1000000L
}

@Deprecated(message = "")
fun parseJsonTree(json: String): JsonElement {
    val jsonReader = JsonReader(StringReader(json))
    return try {
        val parsed = parseJsonReader(jsonReader)
        // When the result is JsonNull, the trailing-content check is skipped. Otherwise input such
        // as "1 2" fails, because the reader is not at END_DOCUMENT after the first value.
        if (!parsed.isJsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        } else {
            parsed
        }
    } catch (e1: MalformedJsonException) {
        throw JsonSyntaxException(e1)
    } catch (e2: IOException) {
        throw JsonIOException(e2)
    } catch (e3: NumberFormatException) {
        throw JsonSyntaxException(e3)
    }
}

fun parseJsonReader(jsonReader: JsonReader): JsonElement {
    val isLenient = jsonReader.isLenient
    // Parsing is always lenient here, whatever the caller set. The finally block puts the caller's
    // setting back even when parsing throws.
    jsonReader.isLenient = true
    try {
        return Streams.parse(jsonReader)
    } catch (e1: StackOverflowError) {
        throw JsonParseException("Failed parsing JSON source: $jsonReader to Json", e1)
    } catch (e2: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $jsonReader to Json", e2)
    } finally {
        jsonReader.isLenient = isLenient
    }
}

fun setMiddleValue(iArr: IntArray, i: Int, i2: Int) {
    iArr[iArr.size / 2 + i] = i2
}

@Composable
internal fun rememberHolder(): CollapsingHeaderState {
    // The Saver lets the state survive recreation. Attach runs on every recomposition of this
    // function.
    val state = rememberSaveable(saver = CollapsingHeaderState.Saver) { CollapsingHeaderState() }

    state.Attach()
    return state
}
