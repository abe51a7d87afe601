/*
 * A deprecated holder that pairs a payload with a start and end time, all fixed at construction.
 */
package unnamed;

@Deprecated
public final class TimedValue {
    public final Payload value;
    public final long startTime;
    public final long endTime;

    public TimedValue(Payload payload, long startTime, long endTime) {
        this.value = payload;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
