/*
 * Exposes per-level on/off toggles along with an enabled count and a total count.
 */
package unnamed

public interface NotificationLevelState {

    public val levelToggles: Map<CompetitionLevel, Boolean>

    public val enabledCount: Int

    public val totalCount: Int

}
