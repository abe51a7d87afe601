/*
 * Rebuilds a FlagParcel from safe-parcel data. It reads where the object ends, walks each field
 * header up to that point, keeps field 1 as the boolean and skips every other field, then checks
 * the end position before building the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            if (((char) header) != 1) {
                SafeParcelReader.v(header, parcel);
            } else {
                value = SafeParcelReader.l(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new FlagParcel(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagParcel[i];
    }
}
