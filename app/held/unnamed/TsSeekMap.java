/*
 * Seeking support for MPEG transport streams. TsSeekMap only passes its time converter, point
 * finder, duration, time and position bounds and minimum search range on to SearchSeeker.
 * TsSeekPointFinder does the scanning: it peeks a window of bytes from the current position, walks
 * 188-byte packets looking for timestamps of one pid, and reports where the target lies relative
 * to that window. Its buffer is reused between calls and emptied by reset.
 */
package unnamed;

import java.io.IOException;

@Deprecated
public final class TsSeekMap extends SearchSeeker {

    public static final class TsSeekPointFinder implements SearchSeeker.PointFinder {
        public final int pid;
        /**
         * Upper bound on the bytes peeked per call; fewer are read near the end of the source.
         */
        public final int searchBytes;
        public final TimeAdjuster adjuster;
        public final ParsableBuffer buffer;

        public TsSeekPointFinder(int pid, TimeAdjuster adjuster, int searchBytes) {
            this.pid = pid;
            this.adjuster = adjuster;
            this.searchBytes = searchBytes;
            this.buffer = new ParsableBuffer();
        }

        @Override // unnamed.SearchSeeker.PointFinder
        public final SearchSeeker.SearchResult findSeekPoint(ExtractorSource source, long targetTimestamp) throws IOException {
            long startPosition = source.position;
            // For example, searchBytes 20000 with 5000 bytes left in the source peeks 5000 bytes.
            int bytesToSearch = (int) Math.min(this.searchBytes, source.length - startPosition);
            ParsableBuffer buffer = this.buffer;
            buffer.resize(bytesToSearch);
            source.peekFully(buffer.data, 0, bytesToSearch, false);
            int limit = buffer.limit;
            // This value marks "no timestamp" in this code, both for parseTimestamp's result and
            // for lastTimestamp before any timestamp is found.
            long lastTimestamp = -9223372036854775807L;
            long lastTimestampOffset = -1;
            long lastPacketEnd = -1;
            while (buffer.bytesLeft() >= 188) {
                byte[] data = buffer.data;
                int start = buffer.position;
                int syncIndex = start;
                // 0x47 is the sync byte that starts each 188-byte transport stream packet
                while (syncIndex < limit && data[syncIndex] != 71) {
                    syncIndex++;
                }
                int packetEnd = syncIndex + 188;
                // A packet cut off by the window end stops the scan, and so does a missing sync
                // byte, because syncIndex then equals limit. Bytes after the last full packet are
                // not examined.
                if (packetEnd > limit) {
                    break;
                }
                long timestamp = CoroutineExceptionUtils.parseTimestamp(syncIndex, this.pid, buffer);
                if (timestamp != -9223372036854775807L) {
                    long adjusted = this.adjuster.adjust(timestamp);
                    // The timestamp is already past the target. If no earlier timestamp was seen,
                    // the result has kind -1 and carries this timestamp and the window start.
                    // Otherwise it has kind 0 and points at the packet of the previous timestamp.
                    if (adjusted > targetTimestamp) {
                        return lastTimestamp == -9223372036854775807L ? new SearchSeeker.SearchResult(-1, adjusted, startPosition) : new SearchSeeker.SearchResult(0, -9223372036854775807L, startPosition + lastTimestampOffset);
                    }
                    // A timestamp within 100000 below the target counts as a hit at this packet.
                    // Example: with target 500000 and timestamps 300000 then 450000, the first is
                    // stored; 450000 plus 100000 exceeds 500000, so the result points at
                    // startPosition plus the second packet's offset.
                    if (100000 + adjusted > targetTimestamp) {
                        return new SearchSeeker.SearchResult(0, -9223372036854775807L, startPosition + syncIndex);
                    }
                    lastTimestampOffset = syncIndex;
                    lastTimestamp = adjusted;
                }
                buffer.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }
            if (lastTimestamp != -9223372036854775807L) {
                // Every timestamp found was below the target, so the result has kind -2 and
                // carries the last timestamp and the position just after the last full packet
                // scanned.
                return new SearchSeeker.SearchResult(-2, lastTimestamp, startPosition + lastPacketEnd);
            }
            return SearchSeeker.SearchResult.NO_RESULT;
        }

        @Override // unnamed.SearchSeeker.PointFinder
        public final void reset() {
            byte[] empty = ByteArrays.EMPTY;
            ParsableBuffer buffer = this.buffer;
            buffer.getClass();
            // Wrapping an empty array drops the buffer's contents so the next search starts fresh.
            buffer.wrap(empty.length, empty);
        }
    }

    public TsSeekMap(SearchSeeker.TimeConverter converter, SearchSeeker.PointFinder finder, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int minimumSearchRange) {
        super(converter, finder, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, minimumSearchRange);
    }
}
