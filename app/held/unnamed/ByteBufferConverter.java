/*
 * Converts bytes to a ByteBuffer by wrapping the array, so the buffer shares the array's storage
 * instead of copying it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements ByteArrayLoader.DataConverter {

    @Override
    public final Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object convert(final byte[] array) {
        return ByteBuffer.wrap(array);
    }
}
