/*
 * Acts on its argument according to kind. Kinds 0 and 1 cast the argument to String and return
 * Unit with no further effect. Any other kind renders MatchStats.MatchStatsContent on the given
 * Renderable, using a fully built MatchStatsModel whose values are all written out in code.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl;
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MatchStatsInvoker implements Function1 {
    /**
     * 0 and 1 choose the two String branches, and every other value chooses the rendering branch.
     */
    public final int kind;

    public MatchStatsInvoker(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast still checks the type, so a non-String argument throws
                // ClassCastException before Unit is returned.
                String it = (String) obj;
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                return Unit.INSTANCE;
            default:
                Renderable renderable = (Renderable) obj;
                // Every SingleStatData in this branch has the same numbers: 0.3f and 0.5f, labels
                // "30%" and "70%", and counts "15/40" and "11/20". Only the StatType differs, so
                // each row shows identical values.
                MatchStatsData.SingleStatData possessionStat = new MatchStatsData.SingleStatData(StatType.POSSESSION, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20");
                MatchStatsData.SingleStatData shotTotalStat = new MatchStatsData.SingleStatData(StatType.SHOT_TOTAL, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20");
                // The summary category holds three stats (possession, shot total, corner total),
                // built from a list that is turned into a persistent list.
                MatchStatsData.MatchStatsCategory.SummaryCategory summaryCategory = new MatchStatsData.MatchStatsCategory.SummaryCategory(PersistentCollectionsKt.toPersistentList(ArrayUtils5.asList(possessionStat, shotTotalStat, new MatchStatsData.SingleStatData(StatType.CORNER_TOTAL, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"))));
                MatchStatsData.MatchStatsCategory.AttackingCategory attackingCategory = new MatchStatsData.MatchStatsCategory.AttackingCategory(PersistentCollectionsKt.toPersistentList(ArrayUtils5.asList(new MatchStatsData.SingleStatData(StatType.SHOT_ACCURACY, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"), new MatchStatsData.SingleStatData(StatType.SHOT_ON_TARGET, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"))));
                MatchStatsData.MatchStatsCategory.PassingCategory passingCategory = new MatchStatsData.MatchStatsCategory.PassingCategory(PersistentCollectionsKt.toPersistentList(ArrayUtils5.asList(new MatchStatsData.SingleStatData(StatType.PASS_ACCURACY, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"), new MatchStatsData.SingleStatData(StatType.CROSS_TOTAL, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"))));
                // Duels is the only category with a single stat, foul won, and its list comes from
                // kotlin.collections.a.c rather than ArrayUtils5.asList. Across the six categories
                // there are 3 + 2 + 2 + 1 + 2 + 2 = 12 stats.
                MatchStatsData.MatchStatsCategory.DuelsCategory duelsCategory = new MatchStatsData.MatchStatsCategory.DuelsCategory(PersistentCollectionsKt.toPersistentList(kotlin.collections.a.c(new MatchStatsData.SingleStatData(StatType.FOUL_WON, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"))));
                MatchStatsData.MatchStatsCategory.DefenceCategory defenceCategory = new MatchStatsData.MatchStatsCategory.DefenceCategory(PersistentCollectionsKt.toPersistentList(ArrayUtils5.asList(new MatchStatsData.SingleStatData(StatType.PASS_TACKLE_ACCURACY, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"), new MatchStatsData.SingleStatData(StatType.DUEL_SUCCESSFUL, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"))));
                MatchStatsData.MatchStatsCategory.DisciplineCategory disciplineCategory = new MatchStatsData.MatchStatsCategory.DisciplineCategory(PersistentCollectionsKt.toPersistentList(ArrayUtils5.asList(new MatchStatsData.SingleStatData(StatType.INTERCEPTION_TOTAL, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"), new MatchStatsData.SingleStatData(StatType.CLEARANCE_TOTAL, 0.3f, 0.5f, "30%", "70%", "15/40", "11/20"))));
                // Both teams get an empty TeamUuid plus a name, a three-letter code and an image
                // URL. The stats data ends with false, and the model also takes a SeeRepliesAction
                // of 2, PageType.Stats and settings built from DefaultSettings.INSTANCE. Because
                // the whole model is built again on each call, nothing is shared between renders.
                MatchStats.MatchStatsContent(renderable, new MatchStatsModel(new MatchStatsData(summaryCategory, attackingCategory, passingCategory, duelsCategory, defenceCategory, disciplineCategory, new SportsDataTeam(new TeamUuid(""), "Man United", "MNU", new ImageUrl("https://cdn.teamlogos.example/soccer/images/teams/150x150/uuid_hzqh7z0mdl3v7gwete66syxp.png")), new SportsDataTeam(new TeamUuid(""), "Liverpool", "LIV", new ImageUrl("https://cdn.teamlogos.example/soccer/images/teams/150x150/uuid_7yx5dqhhphyvfisohikodajhv.png")), false), new SeeRepliesAction(2), PageType.Stats, new SettingsHolder(DefaultSettings.INSTANCE)));
                return Unit.INSTANCE;
        }
    }
}
