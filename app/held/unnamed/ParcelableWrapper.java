/*
 * Parcelable whose writeToParcel opens an object header and closes it at once without writing any
 * fields, so its parcel form is an empty object. The flags argument is ignored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableWrapper extends SafeParcelBase {
    @NonNull
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableWrapperCreator();

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int header = ParcelWriter2.beginObjectHeader(20293, parcel);
        ParcelWriter2.finishObjectHeader(header, parcel);
    }
}
