/*
 * Seek map built from parallel arrays of byte positions and times in microseconds. A seek returns
 * the entry at the found index and, unless that entry's time matches exactly or it is the last
 * entry, the entry after it as well. Empty arrays make the map unseekable.
 */
package unnamed;

@Deprecated
public final class TimeToOffsetSeekMap implements SeekIndex {
    public final boolean seekable;
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public TimeToOffsetSeekMap(long[] positions, long[] timesUs, long durationUs) {
        // Both arrays must have the same length.
        Checks.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        boolean seekable = length > 0;
        this.seekable = seekable;
        // When no padding is needed, the caller's arrays are stored without copying, so later
        // changes to them show up in the map.
        if (!seekable || timesUs[0] <= 0) {
            this.positions = positions;
            this.timesUs = timesUs;
        } else {
            // Leading zero entry so that seeks before the first time resolve to the start.
            int i = length + 1;
            // New long arrays start at zero, so slot 0 of both arrays holds 0 after the copies
            // below. For example, times {500, 1500} become {0, 500, 1500}.
            long[] paddedPositions = new long[i];
            this.positions = paddedPositions;
            long[] paddedTimes = new long[i];
            this.timesUs = paddedTimes;
            System.arraycopy(positions, 0, paddedPositions, 1, length);
            System.arraycopy(timesUs, 0, paddedTimes, 1, length);
        }
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekable;
    }

    @Override
    public final SeekIndex.Points getSeekPoints(long timeUs) {
        if (!this.seekable) {
            SeekTarget start = SeekTarget.START;
            return new SeekIndex.Points(start, start);
        }
        long[] times = this.timesUs;
        int index = MediaUtils.binarySearchFloor(times, timeUs, true);
        SeekTarget target = new SeekTarget(times[index], this.positions[index]);
        // An exact match or the last entry gives the same target as both points.
        if (times[index] == timeUs || index == times.length - 1) {
            return new SeekIndex.Points(target, target);
        }
        int i = index + 1;
        return new SeekIndex.Points(target, new SeekTarget(times[i], this.positions[i]));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
