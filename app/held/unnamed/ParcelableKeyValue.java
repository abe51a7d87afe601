/*
 * Parcelable holding an optional key and value plus a boolean flag. writeToParcel writes these as
 * numbered fields inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyValue implements ParcelableModel {

    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new ParcelableKeyValueCreator();
    public final String key;
    public final String value;
    public final boolean flag;

    /**
     * Flag-only form that leaves both key and value null.
     */
    public ParcelableKeyValue(boolean flag) {
        this.flag = flag;
        this.value = null;
        this.key = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here has to be closed by finishObjectHeader after the last field is
        // written.
        int header = ParcelWriter2.beginObjectHeader(20293, parcel);
        ParcelWriter2.writeString(parcel, 1, this.key, false);
        ParcelWriter2.writeString(parcel, 2, this.value, false);
        ParcelWriter2.writeHeader(parcel, 3, 4);
        // The flag is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter2.finishObjectHeader(header, parcel);
    }

    public ParcelableKeyValue(String key, String value, boolean flag) {
        // Both strings pass checkString before they are stored, and value is checked a second time
        // by ValueValidator after assignment.
        ArgumentChecks.checkString(key);
        ArgumentChecks.checkString(value);
        this.key = key;
        this.value = value;
        ValueValidator.validate(value);
        this.flag = flag;
    }
}
