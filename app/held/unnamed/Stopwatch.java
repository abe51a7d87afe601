package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Measures elapsed time in nanoseconds from the moment it is started.
 */
public final class Stopwatch
{

    /**
     * Ticks are read straight from System.nanoTime, so the start reading and every later reading
     * share one monotonic time base.
     */
    public final TickSource.SystemSource clock = TickSource.SYSTEM;
    public boolean isRunning;
    public long startTick;

    /**
     * Returns the current elapsed time shown on this stopwatch, expressed in the
     * desired time unit, with any fraction rounded down. A stopwatch that was
     * never started reports zero.
     */
    public final long elapsed(TimeUnit desiredUnit)
    {
        long elapsedNanos;
        if (this.isRunning)
        {
            this.clock.getClass();
            elapsedNanos = System.nanoTime() - this.startTick;
        }
        else
        {
            elapsedNanos = 0L;
        }

        // TimeUnit.convert drops the fraction. For example, 1,999,999 elapsed nanoseconds asked
        // for in MILLISECONDS yields 1.
        return desiredUnit.convert(elapsedNanos, TimeUnit.NANOSECONDS);
    }

    /**
     * Starts the stopwatch. It must not already be running.
     */
    public final void start()
    {
        // The state check rejects a second start, so startTick is never moved while the stopwatch
        // runs.
        Checks.checkState("This stopwatch is already running.", !this.isRunning);
        this.isRunning = true;
        this.clock.getClass();
        this.startTick = System.nanoTime();
    }

    /**
     * Returns a string representation of the current elapsed time.
     */
    @Override
    public final String toString()
    {
        long nanos;
        if (this.isRunning)
        {
            this.clock.getClass();
            nanos = System.nanoTime() - this.startTick;
        }
        else
        {
            nanos = 0L;
        }

        // Pick the largest unit in which the elapsed time is at least one.
        TimeUnit unit = TimeUnit.DAYS;
        TimeUnit nanosUnit = TimeUnit.NANOSECONDS;
        if (unit.convert(nanos, nanosUnit) <= 0L)
        {
            unit = TimeUnit.HOURS;
            if (unit.convert(nanos, nanosUnit) <= 0L)
            {
                unit = TimeUnit.MINUTES;
                if (unit.convert(nanos, nanosUnit) <= 0L)
                {
                    unit = TimeUnit.SECONDS;
                    if (unit.convert(nanos, nanosUnit) <= 0L)
                    {
                        unit = TimeUnit.MILLISECONDS;
                        if (unit.convert(nanos, nanosUnit) <= 0L)
                        {
                            unit = TimeUnit.MICROSECONDS;
                            if (unit.convert(nanos, nanosUnit) <= 0L)
                            {
                                // Reached for anything under one microsecond, including zero,
                                // which prints as "0.000 ns".
                                unit = nanosUnit;
                            }
                        }
                    }
                }
            }
        }

        Object[] args = new Object[1];
        // Divides by the nanoseconds in one chosen unit. For example, 90 s elapsed picks MINUTES,
        // and 90e9 / 60e9 gives 1.5, printed as "1.500 min".
        double value = (double) nanos / nanosUnit.convert(1L, unit);
        StringBuilder builder = new StringBuilder();
        int formatMarker = FormatConfig.marker;
        // Locale.ROOT keeps the decimal point a period whatever the device locale. "%.4g" keeps
        // four significant digits.
        Locale locale = Locale.ROOT;
        args[0] = value;
        StringBuilder withValue = builder.append(String.format(locale, "%.4g", args)).append(" ");
        String abbreviation;
        switch (unit)
        {
            case NANOSECONDS:
                abbreviation = "ns";
                break;
            case MICROSECONDS:
                abbreviation = "\u03bcs";
                break;
            case MILLISECONDS:
                abbreviation = "ms";
                break;
            case SECONDS:
                abbreviation = "s";
                break;
            case MINUTES:
                abbreviation = "min";
                break;
            case HOURS:
                abbreviation = "h";
                break;
            case DAYS:
                abbreviation = "d";
                break;
            default:
                // Only the seven units chosen above can reach this switch, so this branch never
                // runs.
                throw new AssertionError();
        }
        return withValue.append(abbreviation).toString();
    }
}
