/*
 * Pairs a required Clock with a mutable timestamp; reset puts the timestamp back to zero, its
 * initial value.
 */
package unnamed;

public final class TimestampHolder {
    public final Clock source;
    public long timestamp;

    public TimestampHolder(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.source = clock;
    }

    public final void reset() {
        this.timestamp = 0L;
    }
}
