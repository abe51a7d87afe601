package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Hash table helpers and a few small utilities.
 */
object HashUtils {

    // ── Hash Table Operations ──

    /**
     * Allocates a hash table of the given capacity.
     * Tiny tables use byte[], small use short[], large use int[].
     * The capacity must be a power of two between 2 and 2^30.
     */
    fun allocateHashTable(capacity: Int): Any {
        // highestOneBit(x) == x only for powers of two. For example, 12 gives 8 and is rejected,
        // while 16 passes.
        if (capacity < 2 || capacity > (1 shl 30) || Integer.highestOneBit(capacity) != capacity) {
            throw IllegalArgumentException(StringConcat.of("must be power of 2 between 2^1 and 2^30: ", capacity))
        }

        return when {
            // readHashSlot reads slots unsigned, so a byte slot holds 0..255 and a short slot
            // holds 0..65535.
            capacity <= (1 shl 8) -> ByteArray(capacity)
            capacity <= (1 shl 16) -> ShortArray(capacity)
            else -> IntArray(capacity)
        }
    }

    /**
     * Finds the entry for [key] (and [value] when [values] is given), unlinks it from its
     * bucket chain and returns its index, or -1 if there is no such entry.
     */
    fun findHashEntry(
        key: Any?,
        value: Any?,
        mask: Int,
        hashTable: Any,
        traversalTable: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?
    ): Int {
        val hashCode = HashMixer.mixedHash(key)
        val bucketIndex = hashCode and mask

        // Slots hold an entry index plus one. 0 marks an empty bucket, so array access always uses
        // entryIndex - 1.
        var entryIndex = readHashSlot(bucketIndex, hashTable)
        if (entryIndex == 0) return -1

        // Each traversalTable value packs hash bits outside mask with the next entry index plus
        // one inside it. For example, with mask 0x0F, 0x35 means hash bits 0x30 and next entry 5,
        // which is array slot 4.
        val hashMask = mask.inv()
        val targetHash = hashCode and hashMask
        var prevIndex = -1

        do {
            val slotValue = traversalTable[entryIndex - 1]
            val slotHash = slotValue and hashMask

            // Comparing the packed hash bits first rejects most non-matches without calling
            // valuesEqual. When values is null, only the key must match.
            if (slotHash == targetHash
                && ValueUtils.valuesEqual(key, keys[entryIndex - 1])
                && (values == null || ValueUtils.valuesEqual(value, values[entryIndex - 1]))
            ) {
                // Unlinking the head rewrites the bucket slot. Otherwise only the predecessor's
                // link bits are replaced, and its hash bits are kept.
                val nextIndex = slotValue and mask
                if (prevIndex == -1) {
                    writeHashSlot(bucketIndex, nextIndex, hashTable)
                } else {
                    traversalTable[prevIndex] = mergeBits(traversalTable[prevIndex], nextIndex, mask)
                }
                return entryIndex - 1
            }

            val nextIndex = slotValue and mask

            // A link of 0 ends the chain.
            if (nextIndex == 0) {
                return -1
            }

            // prevIndex is a zero-based array index, while entryIndex stays one-based.
            prevIndex = entryIndex - 1
            entryIndex = nextIndex
        } while (true)
    }

    /** Reads a hash slot from byte, short, or int table. */
    fun readHashSlot(index: Int, hashTable: Any): Int = when (hashTable) {
        is ByteArray -> hashTable[index].toInt() and 255
        is ShortArray -> hashTable[index].toInt() and 65535
        else -> (hashTable as IntArray)[index]
    }

    /** Writes a hash slot to byte, short, or int table. */
    fun writeHashSlot(index: Int, value: Int, hashTable: Any) {
        // Narrowing keeps the low bits. For example, 200 stored in a byte reads back as 200
        // through the 255 mask.
        when (hashTable) {
            is ByteArray -> hashTable[index] = value.toByte()
            is ShortArray -> hashTable[index] = value.toShort()
            else -> (hashTable as IntArray)[index] = value
        }
    }

    /** Merges bits from [other] into [base] according to [mask]. */
    fun mergeBits(base: Int, other: Int, mask: Int): Int {
        // For example, base 0x35, other 0x07 and mask 0x0F give 0x37.
        return base and mask.inv() or (other and mask)
    }

    /** Delegates to [MathUtils.lerp]. */
    fun lerp(a: Float, b: Float, t: Float): Float {
        return MathUtils.lerp(a, b, t)
    }

    /**
     * Returns [itemCount] + 1 scaled by 4 below 32 items, otherwise by 2.
     */
    fun computeTableSize(itemCount: Int): Int {
        // For example, 10 items give 44 and 40 items give 82.
        val multiplier = if (itemCount < 32) 4 else 2
        return (itemCount + 1) * multiplier
    }

    /**
     * Remembers a [ScrollDeltaConnection] for [state], keyed on the state and the horizontal orientation.
     */
    @Composable
    fun rememberLayoutState(state: CommentState): ScrollDeltaConnection {
        // The orientation key is constant, so a new connection is built only when state changes.
        return remember(state, LayoutOrientation.Horizontal) {
            ScrollDeltaConnection(state)
        }
    }

    /**
     * Converts an article into a string metadata map.
     */
    fun articleToMap(article: ArticleData): Map<String, String> {
        // String templates turn a null field into "null". The headline is passed through
        // StringUtils.truncate with 100.
        return MapUtils.fromPairs(
            "author_name" to "${article.authorName}",
            "headline" to StringUtils.truncate(100, "${article.headline}"),
            "page_type" to "${article.pageType}",
            "edition" to "${article.edition}",
            "article_uuid" to "${article.articleUuid}",
            "language" to "${article.language}",
            "page_subtype" to "${article.pageSubtype}",
            "primary_tag_name" to "${article.primaryTagName}",
            "primary_tag_type" to "${article.primaryTagType}",
            "secondary_tag_name" to "${article.secondaryTagName}",
            "secondary_tag_type" to "${article.secondaryTagType}",
            "primary_tag_id" to "${article.primaryTagId}",
            "secondary_tag_id" to "${article.secondaryTagId}",
            "first_publish_time" to "${article.firstPublishTime}",
            "last_publish_time" to "${article.lastPublishTime}",
            "last_published_by" to "${article.lastPublishedBy}",
            "geo_targeting" to "${article.geoTargeting}",
            "page_format_id" to "${article.pageFormatId}",
            "page_format_name" to "${article.pageFormatName}",
            "content_author_team" to "${article.contentAuthorTeam}",
            "parent_category_id" to "${article.parentCategoryId}",
            "parent_category_name" to "${article.parentCategoryName}",
            "child_category_id" to "${article.childCategoryId}",
            "child_category_name" to "${article.childCategoryName}",
            "is_hic" to "${article.isHic}",
            "has_shopping_link" to "${article.hasShoppingLink}",
            "has_betting_link" to "${article.hasBettingLink}",
            "has_ott_link" to "${article.hasOttLink}",
            "poll_id" to "${article.pollId}",
        )
    }
}
