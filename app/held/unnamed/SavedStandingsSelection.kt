/*
 * Carries the standings screen's selected group type and optional form-switch state through a
 * Parcel. writeToParcel writes the enum name and then the nullable flag, and the creator reads
 * them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal data class SavedStandingsSelection(
    val selectedGroupType: StandingsTable.GroupType,
    val isFormSwitchChecked: Boolean?
) : Parcelable {
    class SelectionInfoCreator : Parcelable.Creator<SavedStandingsSelection> {
        override fun createFromParcel(parcel: Parcel): SavedStandingsSelection {
            // The enum is read by name, so a null or unknown name throws. The flag is read as a
            // presence int, followed by its value only when present.
            return SavedStandingsSelection(
                selectedGroupType = StandingsTable.GroupType.valueOf(
                    parcel.readString()!!
                ),
                isFormSwitchChecked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SavedStandingsSelection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedStandingsSelection> = SelectionInfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "SavedStandingsSelectionInfo(selectedGroupType=$selectedGroupType, isFormSwitchChecked=$isFormSwitchChecked)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedGroupType.name)
        // The inner writeInt(1) runs while the argument is evaluated, before the outer write. So
        // true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
        parcel.writeInt(isFormSwitchChecked?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        }  ?: 0)
    }
}
