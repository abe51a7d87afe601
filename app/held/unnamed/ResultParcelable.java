/*
 * Parcelable result holding a version and a payload, written as a framed object with field 1 for
 * the version and field 2 for the payload. beginObject returns a position that finishObject needs
 * to close the frame, so the two must wrap all field writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelable extends BaseParcelable {
    public static final Parcelable.Creator<ResultParcelable> CREATOR = new ResultParcelableCreator();

    public final ResultPayload payload;
    public final int version;

    public ResultParcelable(int version, ResultPayload payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int n = ParcelWriter2.beginObject(20293, dest);
        ParcelWriter2.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter2.writeParcelable(dest, 2, this.payload, flags, false);
        ParcelWriter2.finishObject(n, dest);
    }

    /**
     * Convenience constructor that fixes the version at 1.
     */
    public ResultParcelable(ResultPayload payload) {
        this.version = 1;
        this.payload = payload;
    }
}
