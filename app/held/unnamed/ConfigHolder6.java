/*
 * Pairs a RankConfig with an int of flags. One RankComparator and one AlternateRankComparator are
 * created when the class loads and shared by all users.
 */
package unnamed;

public final class ConfigHolder6 {
    public static final RankComparator DEFAULT_INSTANCE;
    public static final AlternateRankComparator ALTERNATE_INSTANCE;
    public final RankConfig config;
    public final int flags;

    static {
        DEFAULT_INSTANCE = new RankComparator();
        ALTERNATE_INSTANCE = new AlternateRankComparator();
    }

    public ConfigHolder6(int requested, RankConfig config) {
        this.config = config;
        this.flags = requested;
    }
}
