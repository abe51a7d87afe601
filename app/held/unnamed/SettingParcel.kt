/*
 * Parcelable setting record whose creator reads fields back in the exact order writeToParcel
 * writes them: key, enabled as a 0/1 int, value, then the mode's enum name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SettingParcel(val key: String, val enabled: Boolean, val value: String, val mode: SettingMode) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeInt((if (enabled) 1 else 0))
    dest.writeString(value)
    dest.writeString(mode.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SettingParcel> = SettingParcelCreator()
  }
}

internal class SettingParcelCreator : Parcelable.Creator<SettingParcel> {

  override fun createFromParcel(pc: Parcel): SettingParcel {

    val key = pc.readString()!!
    // Any nonzero int reads back as true.
    val enabled = pc.readInt() != 0
    val value = pc.readString()!!
    // valueOf throws IllegalArgumentException if the stored name matches no SettingMode constant.
    val mode = SettingMode.valueOf(pc.readString()!!)

    return SettingParcel(key, enabled, value, mode)
  }

  override fun newArray(size: Int): Array<SettingParcel?> = arrayOfNulls(size)
}
