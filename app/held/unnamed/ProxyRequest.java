/*
 * Carries a proxy request across a Parcel: url, method code, timeout, body, an extras bundle and a
 * version. writeToParcel stores these as numbered fields, and CREATOR rebuilds the object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ProxyRequest extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();
    public final long timeout;
    @NonNull
    public final byte[] body;
    @NonNull
    public final String url;
    public final int method;
    public final int version;
    public final Bundle extras;

    public ProxyRequest(int version, @NonNull String url, int method, long timeout, @NonNull byte[] body, Bundle extras) {
        this.version = version;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.extras = extras;
    }

    @Override
    @NonNull
    public final String toString() {
        // Shows only url and method, so body and extras stay out of the text.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // beginHeader returns a start position that finishHeader needs at the end, so every field
        // write has to sit between these two calls.
        int headerStart = ParcelWriter2.beginHeader(20293, parcel);
        ParcelWriter2.writeString(parcel, 1, this.url, false);
        // Primitive fields get an explicit header with a field number and a size: 4 for the int
        // method here, and 8 for the long timeout below.
        ParcelWriter2.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.method);
        ParcelWriter2.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(this.timeout);
        ParcelWriter2.writeByteArray(parcel, 4, this.body, false);
        ParcelWriter2.writeBundle(parcel, 5, this.extras, false);
        int version = this.version;
        // The version goes under field number 1000, apart from data fields 1 to 5, so a reader
        // must use the same numbers.
        ParcelWriter2.writeFieldHeader(parcel, 1000, 4);
        parcel.writeInt(version);
        ParcelWriter2.finishHeader(headerStart, parcel);
    }
}
