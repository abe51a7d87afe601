/*
 * Rebuilds an IntentParcel from a parcel by reading field headers until the data position reaches
 * the bound returned by SafeParcelReader.w. Each field goes to a branch chosen by its header, and
 * the three collected values form the result.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int params = SafeParcelReader.w(parcel);
        int i = 0;
        int i2 = 0;
        // Fields missing from the parcel keep these defaults: zero for both ints and null for the
        // Intent.
        Intent intent = null;
        while (parcel.dataPosition() < params) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header. Ids 1 and 2 fill the two
            // ints, id 3 fills the Intent, and any other id goes to SafeParcelReader.v.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.q(readInt, parcel);
                    break;
                case 2:
                    i2 = SafeParcelReader.q(readInt, parcel);
                    break;
                case 3:
                    intent = (Intent) SafeParcelReader.e(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.v(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(params, parcel);
        return new IntentParcel(i, i2, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }
}
