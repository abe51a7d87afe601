/*
 * Immutable pair of a double value and a long timestamp; the constructor takes the value first and
 * the timestamp second.
 */
package unnamed;

public final class TimedValue2
{
    public final long timestamp;
    public final double value;

    public TimedValue2(double value, long timestamp)
    {
        this.timestamp = timestamp;
        this.value = value;
    }
}
