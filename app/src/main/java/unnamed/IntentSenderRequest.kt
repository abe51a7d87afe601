/*
 * Holds an IntentSender, an optional fill-in Intent, and a pair of flag mask and flag values that
 * can be sent as a Parcelable. Instances are made through Builder or rebuilt by CREATOR. Writing
 * and reading must handle the four fields in the same order.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

public class IntentSenderRequest internal constructor(public val intentSender: IntentSender, public val intent: Intent?, public val flagValues: Int, public val flagMask: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The order here, sender, intent, values then mask, is the order that createFromParcel reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagValues)
        dest.writeInt(flagMask)
    }

    public class Builder(private val intentSender: IntentSender) {
        private var intent: Intent? = null
        private var flagValues: Int = 0
        private var flagMask: Int = 0
        public fun setIntent(intent: Intent?): Builder {
            this.intent = intent
            return this
        }
        /**
         * The mask comes first in the arguments but is stored separately from the values. Both
         * default to 0 when this is never called.
         */
        public fun setFlags(flagMask: Int, flagValues: Int): Builder {
            this.flagValues = flagValues
            this.flagMask = flagMask
            return this
        }

        public fun build(): IntentSenderRequest {
            return IntentSenderRequest(intentSender, intent, flagValues, flagMask)
        }
    }

    public companion object CREATOR : Parcelable.Creator<IntentSenderRequest> {
        override fun createFromParcel(inParcel: Parcel): IntentSenderRequest {
            // The sender is asserted non-null, so a parcel without one throws. The intent may come
            // back null.
            return IntentSenderRequest(
                inParcel.readParcelable(IntentSender::class.java.classLoader)!!,
                inParcel.readParcelable(Intent::class.java.classLoader),
                inParcel.readInt(),
                inParcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IntentSenderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
