package unnamed;

import org.joda.convert.ToString;

/**
 * AbstractInstant provides the common behaviour for instant classes.
 * <p>
 * This class should generally not be used directly by API users.
 * The {@link ReadableInstant} interface should be used when different
 * kinds of dates are to be referenced.
 *
 */
public abstract class AbstractInstant implements ReadableInstant {

    //-----------------------------------------------------------------------
    /**
     * Compares this instant with the specified instant using the millisecond
     * instant only; the chronology is ignored.
     *
     * @param readableInstant  a readable instant to compare to
     * @return negative if this is less, zero if equal, positive if greater
     * @throws NullPointerException if the object is null
     * @throws ClassCastException if the object is not a ReadableInstant
     */
    @Override
    public final int compareTo(final Object readableInstant) {
        final ReadableInstant otherInstant = (ReadableInstant) readableInstant;
        
        // The same-object shortcut skips both getMillis calls.
        if (this == otherInstant) {
            return 0;
        }
        final long otherMillis = otherInstant.getMillis();
        final long thisMillis = getMillis();
        // Compares rather than subtracting, so extremes cannot overflow: Long.MIN_VALUE minus 1
        // would wrap to Long.MAX_VALUE and flip the sign. Chronology is ignored, so a sorted set
        // keeps only one of two instants with equal millis but different chronologies.
        return (thisMillis == otherMillis? 0 :
                (thisMillis < otherMillis? -1 : 1));
    }
        
    /**
     * Is the instant equal to that passed, comparing using the millisecond
     * instant and chronology. All ReadableInstant instances are accepted.
     * <p>
     * The compareTo() method is an alternative which only compares the
     * millisecond values and ignores the chronology.
     * 
     * @param readableInstant  a readable instant to check against  
     * @return true if the millis and chronology are equal to this instant,
     *  false if not or the type of the object is not a ReadableInstant
     * @see #compareTo(Object)
     */
    @Override
    public final boolean equals(final Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        if (readableInstant instanceof ReadableInstant == false) {
            return false;
        }
        final ReadableInstant otherInstant = (ReadableInstant) readableInstant;
        if (getMillis() == otherInstant.getMillis()) {
            final Chronology chronology = getChronology();
            final Chronology otherChronology = otherInstant.getChronology();
            // The identity check also accepts two null chronologies.
            if (chronology == otherChronology
                    || chronology != null && otherChronology != null && chronology.equals(otherChronology)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets a hash code computed from the millis and chronology.
     * @return a suitable hash code
     */
    @Override
    public final int hashCode() {
        // Folds 64-bit millis into 32 bits by xoring the high and low halves, e.g. millis 2^32 + 5
        // gives 1 ^ 5 = 4.
        final int hash = (int) (getMillis() ^ (getMillis() >>> 32));
        // getChronology must not return null here, even though equals accepts null chronologies.
        return hash + getChronology().hashCode();
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the value formatted with the default instant formatter.
     *
     * @return the formatted value
     */
    @Override
    @ToString
    public String toString() {
        // Uses the shared default instant formatter.
        return InstantFormats.DEFAULT.print(this);
    }

}
