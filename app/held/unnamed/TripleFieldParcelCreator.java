/*
 * Rebuilds a ParcelableUser from a Parcel. SafeParcelReader.w gives the end position. The loop
 * reads one int per field until dataPosition reaches that end, and decodes ids 1 to 3 through
 * SafeParcelReader.e with the matching CREATOR. Other ids are passed to SafeParcelReader.v.
 * SafeParcelReader.k is called with the end before the result is assembled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        ParcelUserData userData = null;
        ParcelableKeyValue parcelableKeyValue = null;
        ParcelPreferences preferencesData = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, so an int of 0x00080002 selects case 2.
            switch ((char) readInt) {
                case 1:
                    userData = SafeParcelReader.e(parcel, readInt, ParcelUserData.CREATOR);
                    break;
                case 2:
                    parcelableKeyValue = SafeParcelReader.e(parcel, readInt, ParcelableKeyValue.CREATOR);
                    break;
                case 3:
                    preferencesData = SafeParcelReader.e(parcel, readInt, ParcelPreferences.CREATOR);
                    break;
                default:
                    // Unknown ids reach here, so fields added to the parcel later do not stop the
                    // loop.
                    SafeParcelReader.v(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(end, parcel);
        // Any field absent from the parcel stays null on the result; a repeated id keeps its last
        // decoded value.
        ParcelableUser parcelableUser = new ParcelableUser();
        parcelableUser.user = userData;
        parcelableUser.profile = parcelableKeyValue;
        parcelableUser.preferences = preferencesData;
        return parcelableUser;
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned array holds i null entries.
        return new ParcelableUser[i];
    }
}
