/*
 * Returns i2 + i3 + i4 added to what CodedOutputStream.B returns for i.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

public final class ProtoSizeCalculator {
    public static int computeSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.B(i) + i2 + i3 + i4;
    }
}
