/*
 * Converts bytes into an InputStream that reads the given array from its start.
 * ByteArrayInputStream reads the array in place instead of copying it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamConverter implements ByteArrayLoader.DataConverter {

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object convert(final byte[] array) {
        return new ByteArrayInputStream(array);
    }
}
