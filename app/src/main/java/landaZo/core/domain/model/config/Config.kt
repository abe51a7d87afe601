package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

import landaZo.core.domain.model.AbTestVersions
import landaZo.core.domain.model.LandaZoConnect

import unnamed.ConnectDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.Gson

/**
 * lastRefreshedTime is the only required field. Every section defaults to null, so a partial
 * config can be built.
 */
data class Config(
    val init: Init? = null,
    val conversationConfig: ConversationConfig? = null,
    val realtimeConfig: RealtimeConfig? = null,
    val mobileSdk: MobileSdk? = null,
    val moderation: Moderation? = null,
    val shared: SharedConfig? = null,
    val abTestVersions: AbTestVersions? = null,
    val lastRefreshedTime: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    /**
     * The layout is the seven sections in declaration order, each as flag 0 for null or 1 plus its
     * own data, then the time as a long. CREATOR reads in the same order, so adding or reordering
     * a field must change both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (init == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            init.writeToParcel(out, flags)
        }
        if (conversationConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            conversationConfig.writeToParcel(out, flags)
        }
        if (realtimeConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            realtimeConfig.writeToParcel(out, flags)
        }
        if (mobileSdk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mobileSdk.writeToParcel(out, flags)
        }
        if (moderation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            moderation.writeToParcel(out, flags)
        }
        if (shared == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shared.writeToParcel(out, flags)
        }
        if (abTestVersions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            abTestVersions.writeToParcel(out, flags)
        }
        // Written unconditionally and last, with no presence flag, because the field is never
        // null.
        out.writeLong(lastRefreshedTime)
    }

    companion object {
        /**
         * LandaZoConnect values are decoded with ConnectDeserializer. A null parse result makes !!
         * throw NullPointerException rather than return null.
         */
        fun fromJson(jsonConfig: String): Config {
            return GsonBuilder().registerTypeAdapter(LandaZoConnect::class.java, ConnectDeserializer()).create()
                .fromJson(jsonConfig, Config::class.java)!!
        }

        @JvmField val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(
                    parcel.run { if (readInt() == 0) null else Init.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else ConversationConfig.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else RealtimeConfig.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else MobileSdk.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else Moderation.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else SharedConfig.CREATOR.createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else AbTestVersions.CREATOR.createFromParcel(this) },
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
