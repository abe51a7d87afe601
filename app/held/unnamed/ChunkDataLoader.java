/*
 * Reads a chunk's bytes from its data source into a growing buffer and, unless the load was
 * cancelled, stores a copy trimmed to the bytes actually read as the PayloadChunk payload.
 * cancelLoad sets a volatile flag that the read loop checks before each read.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

@Deprecated
public abstract class ChunkDataLoader extends LoadableChunk {
    public byte[] data;
    public volatile boolean loadCanceled;

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int i = 0;
            int length = 0;
            while (i != -1 && !this.loadCanceled) {
                byte[] buffer = this.data;
                // The buffer grows by 16384 whenever fewer than 16384 free bytes remain, so each
                // read has room for a full block. For example, with length 20000 and a 32768-byte
                // buffer, 12768 bytes are free, so the buffer grows to 49152. data must be
                // non-null before load runs.
                if (buffer.length < length + 16384) {
                    this.data = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                i = this.dataSource.read(this.data, length, 16384);
                if (i != -1) {
                    length += i;
                }
            }
            if (!this.loadCanceled) {
                // This cast assumes the concrete subclass is a PayloadChunk.
                SegmentChunkSource.PayloadChunk chunk = (SegmentChunkSource.PayloadChunk) this;
                chunk.payload = Arrays.copyOf(this.data, length);
            }
        } finally {
            // The source is closed whether the read finished, was cancelled or threw.
            IoUtils.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    public ChunkDataLoader(TrackingDataSource source, com.google.android.exoplayer2.upstream.a spec, int type,
            com.google.android.exoplayer2.n format, int reason, Object extra, long startUs, long endUs) {
        super(source, spec, type, format, reason, extra, startUs, endUs);
    }
}
