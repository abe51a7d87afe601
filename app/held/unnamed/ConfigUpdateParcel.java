/*
 * Parcelable holding two string ids, two typed lists and a nested payload. It is written in
 * safe-parcel form as fields 1 to 5, and its CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ConfigUpdateParcel extends ParcelableEntity {
    public static final Parcelable.Creator<ConfigUpdateParcel> CREATOR = new ConfigUpdateParcelCreator();
    public String primaryId;
    public String secondaryId;
    public List<EntryItem> entries;
    public List<DetailItem> details;
    public ParcelPayload payload;

    public final String getSecondaryId() {
        return this.secondaryId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here must be closed by finishObjectHeader after the last field is
        // written. The field numbers 1 to 5 must match the ones the creator reads.
        int header = ParcelWriter2.beginObjectHeader(20293, parcel);
        ParcelWriter2.writeString(parcel, 1, this.primaryId, false);
        ParcelWriter2.writeString(parcel, 2, this.secondaryId, false);
        ParcelWriter2.writeTypedList(parcel, 3, this.entries, false);
        ParcelWriter2.writeTypedList(parcel, 4, this.details, false);
        // The incoming flags are passed through to the nested payload.
        ParcelWriter2.writeParcelable(parcel, 5, this.payload, i, false);
        ParcelWriter2.finishObjectHeader(header, parcel);
    }

    public ConfigUpdateParcel() {
    }

    /**
     * The int argument is ignored, and every field is left null.
     */
    public ConfigUpdateParcel(int i) {
    }
}
