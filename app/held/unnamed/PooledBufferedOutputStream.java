/*
 * Buffers writes in a 65536-byte array taken from a BufferPool and writes them to a file stream in
 * chunks.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffering stream like BufferedOutputStream, but which pools its internal array in a BufferPool.
 */
public final class PooledBufferedOutputStream extends OutputStream {
    public final BufferPool bytePool;
    @NonNull
    public final OutputStream out;

    public byte[] buffer;
    /**
     * Holds the number of pending bytes, from 0 to buffer.length; reaching buffer.length writes
     * the buffer to out.
     */
    public int count;

    public PooledBufferedOutputStream(@NonNull FileOutputStream fileOutputStream, @NonNull BufferPool byteArrayPool) {
        this.out = fileOutputStream;
        this.bytePool = byteArrayPool;
        buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
    }

    @Override
    public void close() throws IOException {
        final OutputStream local = out;
        try {
            this.flush();
        } finally {
            local.close();
        }
        if (buffer != null) {
            bytePool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(buffer, 0, this.count);
            this.count = 0;
        }
        this.out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        this.buffer[this.count++] = (byte) b;
        if (this.count == this.buffer.length && this.count > 0) {
            out.write(buffer, 0, this.count);
            this.count = 0;
        }
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) throws IOException {
        int i = 0;
        do {
            int offset = off + i;
            int count = len - i;
            // When the buffer is empty and the rest is at least one buffer long, it is written
            // directly, skipping the copy.
            if (this.count == 0 && count >= this.buffer.length) {
                this.out.write(b, offset, count);
                return;
            }
            // For example, with count 60000 and 10000 to write, 5536 bytes fill the buffer and it
            // is written out; the next pass copies the other 4464.
            count = Math.min(count, this.buffer.length - this.count);
            System.arraycopy(b, offset, this.buffer, this.count, count);
            this.count += count;
            i += count;
            byte[] local = this.buffer;
            if (this.count == this.buffer.length && this.count > 0) {
                this.out.write(local, 0, this.count);
                this.count = 0;
            }
        } while (i < len);

    }
}
