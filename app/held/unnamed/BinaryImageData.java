/*
 * Immutable record of one loaded binary image: its base address, size, name and an optional uuid,
 * returned through the getters of the nested BinaryImage type it extends. Equality and hashing
 * read the other object through those getters, so an instance equals any BinaryImage
 * implementation that holds the same four values.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BinaryImageData extends CrashReportModel.SessionInfo.EventInfo.AppInfo.ExecutionInfo.BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImageData(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    @NonNull
    public final long getBaseAddress() {
        return this.baseAddress;
    }

    @Override
    @NonNull
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReportModel.SessionInfo.EventInfo.AppInfo.ExecutionInfo.BinaryImage) {
            CrashReportModel.SessionInfo.EventInfo.AppInfo.ExecutionInfo.BinaryImage image =
                    (CrashReportModel.SessionInfo.EventInfo.AppInfo.ExecutionInfo.BinaryImage) obj;
            // The name is compared with a plain equals call, so name must be non-null. The uuid is
            // the only field where two nulls count as equal.
            if (this.baseAddress == image.getBaseAddress() && this.size == image.getSize() && this.name.equals(image.getName())) {
                String uuid = this.uuid;
                if (uuid == null ? image.getUuid() == null : uuid.equals(image.getUuid())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long address = this.baseAddress;
        long size = this.size;
        // Each long is folded into an int by XOR of its high and low 32 bits, then XOR and
        // multiplication by 1000003 alternate over the fields. For example, an address of
        // 0x100000002 folds to 0x100000002 ^ 0x1, which truncates to 3.
        int hashCode = (((((((int) (address ^ (address >>> 32))) ^ 1000003) * 1000003) ^ ((int) (size ^ (size >>> 32)))) * 1000003) ^ this.name.hashCode()) * 1000003;
        String uuid = this.uuid;
        return hashCode ^ (uuid == null ? 0 : uuid.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(this.baseAddress);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", uuid=");
        return SafeAppender.appendWithSuffix(sb, this.uuid, "}");
    }
}
