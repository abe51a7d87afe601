/*
 * Wraps one millisecond timestamp as a ContainerMetadata.Entry that can travel through a Parcel.
 * CREATOR rebuilds an entry with the Parcel constructor, which reads the single long that
 * writeToParcel writes, so the two must stay in step. Equality and hashing both depend on
 * timeMillis alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreationTime implements ContainerMetadata.Entry {
    public final long timeMillis;

    
    public static final Parcelable.Creator<CreationTime> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CreationTime(parcel);
        }
        @Override
        public final Object[] newArray(int i) {
            return new CreationTime[i];
        }
    };

    public CreationTime(long j) {
        this.timeMillis = j;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreationTime)) {
            return false;
        }
        if (this.timeMillis != ((CreationTime) obj).timeMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashHelpers.longHashCode(this.timeMillis);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Creation time: ");
        long j = this.timeMillis;
        // One fixed sentinel value prints as "unset". Any other value, including zero or a
        // negative number, prints as the raw number, for example "Creation time: 1000".
        if (j == -2082844800000L) {
            sb.append("unset");
        } else {
            sb.append(j);
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.timeMillis);
    }

    /**
     * Reads exactly one long, matching writeToParcel. Adding a field means changing both methods,
     * keeping the same order.
     */
    public CreationTime(Parcel parcel) {
        this.timeMillis = parcel.readLong();
    }
}
