/*
 * Contract for a component that picks the next media chunk to load from the playback position and
 * the queued chunks. It is also consulted on seek adjustment, completed and failed loads,
 * cancellation and queue size, until release.
 */
package unnamed;

import java.util.List;

@Deprecated
public interface TrackSelector {
    void checkForErrors();

    long adjustSeekPosition(long positionUs, SeekParams params);

    void onLoadCompleted(LoadableChunk chunk);

    boolean shouldCancel(long positionUs, LoadableChunk chunk, List<? extends MediaSegmentChunk> queue);

    boolean onLoadError(LoadableChunk chunk, boolean cancelable,
            com.google.android.exoplayer2.upstream.c.c_2 errorInfo,
            com.google.android.exoplayer2.upstream.c policy);

    void fillNextChunk(long positionUs, long loadPositionUs, List<? extends MediaSegmentChunk> queue,
            ChunkOutputHolder out);

    int preferredQueueSize(long positionUs, List<? extends MediaSegmentChunk> queue);

    void release();
}
