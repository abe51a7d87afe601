/*
 * Parcelable metadata entry holding a raw ICY byte array with an optional title and url. Equality
 * and hashing depend only on the raw bytes. populateMediaMetadata copies a non-null title into the
 * builder, and the Parcel round trip writes and reads the fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
public final class IcyMetadata implements MetadataBundle.Entry {
    /**
     * Rebuilds entries through the Parcel constructor, which reads data, title and url in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<IcyMetadata> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new IcyMetadata(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new IcyMetadata[size];
        }
    };
    public final byte[] data;
    public final String title;
    public final String url;

    public IcyMetadata(String title, byte[] data, String url) {
        this.data = data;
        this.title = title;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (IcyMetadata.class == o.getClass()) {
                IcyMetadata other = (IcyMetadata) o;
                // Title and url are not compared, so two entries with equal bytes are equal, and
                // this stays consistent with hashCode.
                return Arrays.equals(this.data, other.data);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final void populateMediaMetadata(com.google.android.exoplayer2.s.a builder) {
        String title = this.title;
        if (title != null) {
            // A null title leaves the builder's existing value in place.
            builder.a = title;
        }
    }

    @Override
    public final String toString() {
        Object[] args = new Object[3];
        Integer length = this.data.length;
        args[0] = this.title;
        args[1] = this.url;
        args[2] = length;
        // For example, title "A", a null url and 12 bytes give ICY: title="A", url="null",
        // rawMetadata.length="12".
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"", args);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This order must match the Parcel constructor: byte array, then title, then url.
        parcel.writeByteArray(this.data);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    public IcyMetadata(Parcel parcel) {
        byte[] bytes = parcel.createByteArray();
        // Throws NullPointerException if the parcel held a null array, so data is never null.
        bytes.getClass();
        this.data = bytes;
        this.title = parcel.readString();
        this.url = parcel.readString();
    }
}
