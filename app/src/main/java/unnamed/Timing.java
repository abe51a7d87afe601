/*
 * Plain holder for a start time, an end time and a finished flag, with no behaviour of its own.
 */
package unnamed;

@Deprecated
public final class Timing {
    public long endTime;
    public boolean finished;
    public long startTime;
}
