/*
 * Orders holders by their config first. When configs compare equal, they are ordered by their
 * flags through Comparisons.compare. Both arguments must be ConfigHolder6 instances, or the casts
 * throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class RankComparator implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        final ConfigHolder6 configHolder6 = (ConfigHolder6) o;
        final ConfigHolder6 configHolder7 = (ConfigHolder6) o2;
        final int compareTo = configHolder6.config.compareTo(configHolder7.config);
        return (compareTo != 0) ? (compareTo) : (Comparisons.compare(configHolder6.flags, configHolder7.flags));
    }
}
