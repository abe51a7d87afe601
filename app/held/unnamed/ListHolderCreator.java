/*
 * Rebuilds a ListHolder from a SafeParcelReader-formatted parcel. It reads field headers until the
 * object's end position, keeps field 1 as a list of ListItem and skips every other field. If field
 * 1 is absent, the list stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListHolderCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        ArrayList<ListItem> list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, and those bits are compared as
            // the field id.
            switch ((char) header) {
                case 1:
                    list = SafeParcelReader.j(parcel, header, ListItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.v(header, parcel);
                    break;
            }
        }
        SafeParcelReader.k(end, parcel);
        return new ListHolder(list);
    }
    public final Object[] newArray (int size) { return new ListHolder[size];
    }
}
