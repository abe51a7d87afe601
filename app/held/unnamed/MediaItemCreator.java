/*
 * Reads a g41 from a parcel in the SafeParcel layout. Each field header carries an id: ids 2, 3
 * and 4 fill the xvc content, the Uri and the byte array, and any other id is handed to
 * SafeParcelReader.v. The loop runs until the parcel position reaches end.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        xvc content = null;
        Uri uri = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header
            char fieldId = (char) header;
            // Fields may arrive in any order; a repeated id overwrites the earlier value, and an
            // id that never appears leaves its value null.
            if (fieldId == 2) {
                content = SafeParcelReader.e(parcel, header, xvc.CREATOR);
            } else if (fieldId != 3) {
                if (fieldId != 4) {
                    SafeParcelReader.v(header, parcel);
                } else {
                    bytes = SafeParcelReader.c(header, parcel);
                }
            } else {
                uri = SafeParcelReader.e(parcel, header, Uri.CREATOR);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new g41(content, uri, bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new g41[i];
    }
}
