/*
 * Holds conversation feature settings and moves them across Android process or component
 * boundaries as a Parcelable. writeToParcel emits every field in a fixed order, and the private
 * parcel constructor reads them back in exactly that order, so the two must always be edited
 * together. Each nullable field is preceded by an int flag, 0 for null and 1 for present, and each
 * Boolean travels as a 0 or 1 int. The CREATOR companion is what the framework uses to rebuild
 * instances from a parcel.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration
import landaZo.core.domain.model.TranslationTextOverrides

/**
 * notifyTypingIntervalSec, statusFetchRetryCount, statusFetchIntervalInMs and isAppealEnabled have
 * no defaults, so every caller must supply them.
 */
data class ConversationConfig (
        val notifyTypingIntervalSec: Int,
        val communityGuidelinesEnabled: Boolean? = false,
        val communityGuidelinesTitle: CommunityGuidelinesTitle? = null,
        val disableImageUploadButton: Boolean = false,
        val translationTextOverrides: Map<String, Map<TranslationTextOverrides, String>>? = null,
        val disableVoteDown: Boolean = false,
        val disableVoteUp: Boolean = false,
        val enableTabs: Boolean = false,
        val subscriberBadge: OWSubscriberBadgeConfiguration? = null,
        val disableOnlineDotIndicator: Boolean = false,
        val disableShareComment: Boolean = false,
        val showCommentEditOption: Boolean = true,
        val statusFetchRetryCount: Int,
        val statusFetchIntervalInMs: Long,
        val isAppealEnabled: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ConversationConfig> {
        override fun createFromParcel(parcel: Parcel): ConversationConfig {
            return ConversationConfig(parcel)
        }

        override fun newArray(size: Int): Array<ConversationConfig?> {
            return arrayOfNulls(size)
        }
    }

    // Null strings read from the parcel are kept as they are, like the parcel's writer produced them
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel)
            : this (
            parcel.readInt(),
            communityGuidelinesEnabled = when (parcel.readInt()) {
                // Flag 0 means null; otherwise a second int holds the value, so the ints 1 then 0
                // decode to false.
                0 -> null
                else -> parcel.readInt() != 0
            },
            communityGuidelinesTitle = when (parcel.readInt()) {
                0 -> null
                else -> CommunityGuidelinesTitle.CREATOR.createFromParcel(parcel)
            },
            disableImageUploadButton = parcel.readInt() != 0,
            translationTextOverrides = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // Layout after the presence flag: entry count, then for each entry its key
                    // string, the sub-map size, and that many pairs of enum constant name and
                    // text.
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were written, matching the
                    // writer's iteration order.
                    val map = LinkedHashMap<String?, Map<TranslationTextOverrides, String?>>(size)
                    repeat(size) {
                        val key = parcel.readString()
                        val subMapSize = parcel.readInt()
                        val subMap = LinkedHashMap<TranslationTextOverrides, String?>(subMapSize)
                        repeat(subMapSize) {
                            // valueOf throws IllegalArgumentException when the stored name matches
                            // no constant, and the !! throws on a null name, so enum names must
                            // not differ between writer and reader.
                            val subKey = TranslationTextOverrides.valueOf(parcel.readString()!!)
                            val subValue = parcel.readString()
                            subMap[subKey] = subValue
                        }
                        map[key] = subMap
                    }
                    map as Map<String, Map<TranslationTextOverrides, String>>
                }
            },
            disableVoteDown = parcel.readInt() != 0,
            disableVoteUp = parcel.readInt() != 0,
            enableTabs = parcel.readInt() != 0,
            subscriberBadge = when (parcel.readInt()) {
                0 -> null
                else -> OWSubscriberBadgeConfiguration.CREATOR.createFromParcel(parcel)
            },
            disableOnlineDotIndicator = parcel.readInt() != 0,
            disableShareComment = parcel.readInt() != 0,
            showCommentEditOption = parcel.readInt() != 0,
            statusFetchRetryCount = parcel.readInt(),
            statusFetchIntervalInMs = parcel.readLong(),
            isAppealEnabled = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        // Zero signals that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written without a flag because the field is a non-null Int; it must stay the first value
        // read.
        out.writeInt(notifyTypingIntervalSec)
        when (val value = communityGuidelinesEnabled) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // For example, a value of true writes 1 then 1, and null writes a single 0.
                out.writeInt(if (value) 1 else 0)
            }
        }
        when (val value = communityGuidelinesTitle) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // The nested object writes its own fields inline, and the constructor hands the
                // same parcel position to its CREATOR right after the flag.
                value.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (disableImageUploadButton) 1 else 0)

        when (val value = translationTextOverrides) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(value.size)
                // Every sub-map is written as its size followed by name and text pairs, so an
                // empty sub-map writes just its key and 0.
                value.forEach { (key, subMap) ->
                    out.writeString(key)
                    out.writeInt(subMap.size)
                    subMap.forEach { (subKey, subValue) ->
                        out.writeString(subKey.name)
                        out.writeString(subValue)
                    }
                }
            }
        }

        out.writeInt(if (disableVoteDown) 1 else 0)
        out.writeInt(if (disableVoteUp) 1 else 0)
        out.writeInt(if (enableTabs) 1 else 0)

        when (val value = subscriberBadge) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                value.writeToParcel(out, flags)
            }
        }

        out.writeInt(if (disableOnlineDotIndicator) 1 else 0)
        out.writeInt(if (disableShareComment) 1 else 0)
        out.writeInt(if (showCommentEditOption) 1 else 0)
        out.writeInt(statusFetchRetryCount)
        // Written as a long, so the reader must use readLong here; reading an int would shift
        // every later field.
        out.writeLong(statusFetchIntervalInMs)
        // Last value in the layout; fields added later must be appended here and at the end of the
        // constructor.
        out.writeInt(if (isAppealEnabled) 1 else 0)
    }
}
