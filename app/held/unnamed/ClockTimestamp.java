/*
 * Pairs a System.nanoTime reading with a Date, so timestamps are ordered by wall-clock time and
 * measured by the monotonic counter. When both operands are ClockTimestamp, b gives the nanoTime
 * difference, f gives the date in nanoseconds, and d adds the elapsed difference to the earlier
 * one's f; otherwise each method defers to t1e.
 */
package unnamed;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class ClockTimestamp extends t1e {
    public final long nanoTime;
    @NotNull
    public final Date wallClockDate;

    public ClockTimestamp() {
        this(System.nanoTime(), zq.g());
    }

    public ClockTimestamp(long nanoTime, @NotNull Date date) {
        this.wallClockDate = date;
        this.nanoTime = nanoTime;
    }

    @Override
    public final long b(@NotNull t1e other) {
        if (!(other instanceof ClockTimestamp)) {
            return super.b(other);
        }
        ClockTimestamp clockTimestamp = (ClockTimestamp) other;
        return this.nanoTime - clockTimestamp.nanoTime;
    }

    @Override
    public final long d(t1e other) {
        if (other != null && (other instanceof ClockTimestamp)) {
            ClockTimestamp clockTimestamp = (ClockTimestamp) other;
            // Later of the two times: the earlier wall-clock time plus the monotonic difference
            if (compareTo(other) < 0) {
                // Example: this has f() of 1,000,000,000 and nanoTime 100, other has nanoTime 600,
                // so the result is 1,000,000,500.
                return (clockTimestamp.nanoTime - this.nanoTime) + f();
            }
            return (this.nanoTime - clockTimestamp.nanoTime) + clockTimestamp.f();
        }
        return super.d(other);
    }

    @Override
    public final long f() {
        // Converts milliseconds to nanoseconds, so a date of 1,500 ms gives 1,500,000,000;
        // precision stays at whole milliseconds.
        return this.wallClockDate.getTime() * 1000000;
    }

    @Override // java.lang.Comparable
    public final int compareTo(@NotNull t1e other) {
        if (other instanceof ClockTimestamp) {
            ClockTimestamp clockTimestamp = (ClockTimestamp) other;
            long time = this.wallClockDate.getTime();
            long time2 = clockTimestamp.wallClockDate.getTime();
            if (time == time2) {
                // The nanoTime tie-break orders two timestamps that fall in the same millisecond.
                return Long.valueOf(this.nanoTime).compareTo(Long.valueOf(clockTimestamp.nanoTime));
            }
            return Long.valueOf(time).compareTo(Long.valueOf(time2));
        }
        return super.compareTo(other);
    }
}
