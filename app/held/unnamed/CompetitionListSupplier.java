/*
 * On each call, builds a two-element list: the stored competition id followed by
 * TeamType.Competition.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CompetitionListSupplier implements Function0 {
    public final Object competitionId;

    public CompetitionListSupplier(CompetitionUuid competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    public final Object invoke() {
        Object[] args = new Object[2];
        args[0] = (CompetitionUuid) this.competitionId;
        DependencyModule dependencyModule = Dependencies.root;
        args[1] = TeamType.Competition;
        return ArgumentsFactory.listOf(args);
    }
}
