/*
 * Builds a codec string from two bytes that follow a two-byte skip. The upper seven bits of the
 * first byte give the profile number. The first byte's low bit, joined with the top five bits of
 * the second byte, gives the level. Only profiles 4, 5, 7, 8 and 9 are given a prefix; any other
 * profile yields null.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Holds a codec string built from profile and level bytes. */
@Deprecated
public final class CodecParser {
    public final String codecString;

    public CodecParser(String codecString) {
        this.codecString = codecString;
    }

    /** Reads profile and level from the bitstream; returns null for unsupported profiles. */
    @Nullable
    public static CodecParser fromBitstream(ByteReader bitstream) {
        bitstream.skipBytes(2);
        int firstByte = bitstream.readUnsignedByte();
        int generalProfileIdc = firstByte >> 1;
        // Shifts bind tighter than & and |, so this is ((b >> 3) & 0x1f) | ((first & 1) << 5).
        // Example: bytes 0x10 and 0x40 give profile 8 and level 8.
        int generalLevelIdc = bitstream.readUnsignedByte() >> 3 & 0x1f | (firstByte & 1) << 5;
        String prefix;
        switch (generalProfileIdc) {
            case 5:
            case 4:
            case 7:
                prefix = "dvhe";
                break;
            case 8:
                prefix = "hev1";
                break;
            case 9:
                prefix = "avc3";
                break;
            default:
                return null;
        }
        // Levels below 10 are zero-padded to two digits. Continuing the example, profile 8 and
        // level 8 give "hev1.08.08", and a level of 31 would give "hev1.08.31".
        String codecString = prefix + ".0" + generalProfileIdc + (generalLevelIdc >= 10 ? "." : ".0") + generalLevelIdc;
        return new CodecParser(codecString);
    }
}
