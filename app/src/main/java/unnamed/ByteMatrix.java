/*
 * Stores a grid of bytes that is width cells wide and height cells high, kept row by row, with
 * every accessor taking x before y. toString renders 0 as " 0", 1 as " 1" and any other value as
 * two spaces, one line per row.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] grid;
    public final int height;
    public final int width;

    public ByteMatrix(int i, int i2) {
        // The outer dimension is i2 (height) and the inner is i (width), so cells are addressed as
        // grid[y][x].
        this.grid = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{i2, i});
        this.width = i;
        this.height = i2;
    }

    public final byte get(int i, int i2) {
        return this.grid[i2][i];
    }

    public final void set(int i, int i2, int value) {
        // The int is narrowed to a byte, so 257 is stored as 1 and then prints as " 1".
        this.grid[i2][i] = (byte) value;
    }

    public final void setBoolean(int i, int i2, boolean z) {
        this.grid[i2][i] = (byte) (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The buffer is sized for two characters per cell plus two. For example, a matrix 2 wide
        // and 1 high holding 1, 0 prints " 1 0\n".
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int i = 0; i < this.height; i++) {
            byte[] bArr = this.grid[i];
            for (int i2 = 0; i2 < this.width; i2++) {
                byte b = bArr[i2];
                if (b == 0) {
                    sb.append(" 0");
                } else if (b != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
