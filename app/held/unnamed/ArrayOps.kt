/*
 * Builds new arrays of alternating keys and values by inserting or removing slots. It also picks
 * power-of-two sizes and five-bit indexes, mixes hash bits, and updates a Composer. insertPair,
 * removePair and removeAt leave the input untouched: each fills a fresh array with two copies
 * around the edited slot. insertPairsAt instead shifts sections inside one grown copy.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.zzpn
import kotlin.math.max
import androidx.annotation.Keep

@Keep
public object ArrayOps : ValueProvider2<Any> {
    /**
     * The prefix before index is kept and the rest moves two slots later, so [a, b, c, d] with
     * index 2 gives [a, b, key, value, c, d].
     */
    public fun insertPair(
        array: Array<Any?>,
        index: Int,
        key: Any?,
        value: Any?,
    ): Array<Any?> {
        val newArray: Array<Any?> = arrayOfNulls(size = array.size + 2)
        ArrayUtils.copyRangeDefaults(
            source = array,
            destination = newArray,
            destinationOffset = 0,
            endIndex = index,
            defaultMask = 6,
        )
        ArrayUtils.copyRange(
            source = array,
            destination = newArray,
            startIndex = index,
            destinationOffset = index + 2,
            endIndex = array.size,
        )
        newArray[index] = key
        newArray[index + 1] = value
        return newArray
    }

    /**
     * Copies everything after index + 1 down two places, so [k0, v0, k1, v1] with index 0 gives
     * [k1, v1].
     */
    public fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
        val newArray: Array<Any?> = arrayOfNulls(size = array.size - 2)
        ArrayUtils.copyRangeDefaults(
            source = array,
            destination = newArray,
            destinationOffset = 0,
            endIndex = index,
            defaultMask = 6,
        )
        ArrayUtils.copyRange(source = array, destination = newArray, startIndex = index + 2,
            destinationOffset = index,
                endIndex = array.size,)
        return newArray
    }

    public fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
        val newArray: Array<Any?> = arrayOfNulls(size = array.size - 1)
        ArrayUtils.copyRangeDefaults(
            source = array,
            destination = newArray,
            destinationOffset = 0,
            endIndex = index,
            defaultMask = 6,
        )
        ArrayUtils.copyRange(source = array, destination = newArray, startIndex = index + 1,
            destinationOffset = index,
                endIndex = array.size,)
        return newArray
    }

    public fun insertPairsAt(
        size: Int,
        sourceStart: Int,
        startKey: Any?,
        startValue: Any?,
        array: Array<Any?>,
    ): Array<Any?> {
        val newArray: Array<Any?> = array.copyOf(newSize = array.size + 1)
        // The tail moves first, so the second move cannot overwrite slots the first has not read
        // yet; the second move writes up to size + 2.
        ArrayUtils.copyRange(source = newArray, destination = newArray,
                startIndex = size + 1, destinationOffset = size + 2,
            endIndex = array.size,)
        ArrayUtils.copyRange(
            source = newArray,
            destination = newArray,
            startIndex = sourceStart,
            destinationOffset = sourceStart + 2,
            endIndex = size,
        )
        newArray[sourceStart] = startKey
        newArray[sourceStart + 1] = startValue
        return newArray
    }

    /**
     * Rounds up to a power of two of at least 2. For n = 5, highestOneBit gives 4, and 5 > 4
     * doubles it to 8; n = 8 stays 8, and anything below 2 gives 2.
     */
    public fun tableSizeFor(n: Int): Int {
        val cap: Int = (max(a = n, b = 2))
        val initial: Int = Integer.highestOneBit(cap)
        val expanded: Int =
            if (cap > (1.0 * initial).toInt()) {
                initial shl 1
            } else {
                initial
            }
        // Doubling past 2^30 overflows to a negative number, so such sizes are capped at 1 shl 30.
        return if (expanded <= 0) 1 shl (Int.SIZE_BITS - 2) else expanded
    }

    /**
     * Keeps the five bits starting at bitShift, giving 0..31; for example n = 419 with bitShift 5
     * gives 13.
     */
    public fun fragmentIndex(n: Int, bitShift: Int): Int {
        return (n shr bitShift) and 0x0000001F
    }

    public fun updateIfChanged(
        composer: Composer,
        block: Any?,
        value: Function2<Any, Any?, Unit>,
    ) {
        // The function runs only while inserting or when block differs from the remembered value,
        // so recompositions with the same block skip it.
        if (composer.inserting || composer.rememberedValue() != block) {
            composer.updateRememberedValue(block)
            composer.apply(block, value)
        }
    }

    // Murmur3-style mixing of the hash bits.
    public fun smearHash(n: Int): Int {
        var result: Int = n
        result = (result * -862048943L).toInt()
        return (result.rotateLeft(15) * 461845907L).toInt()
    }

    /**
     * Null hashes as 0, and smearHash(0) is 0.
     */
    public fun hashOf(value: Any?): Int = smearHash(n = value?.hashCode() ?: 0)

    public override fun zza(): Any = zzpn.zzb()
}
