/*
 * Defers building arguments until called. Each invoke passes the captured match ID, repository and
 * source page to ArgumentsFactory.create and returns its result.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid;

import kotlin.jvm.functions.Function0;

public final class MatchDataLambda implements Function0 {
    public final MatchUuid $matchUuid;
    public final MatchRepository $repository;
    public final PageType $source;

    public MatchDataLambda(final MatchUuid $matchUuid, final MatchRepository $repository, final PageType $source) {
        this.$matchUuid = $matchUuid;
        this.$repository = $repository;
        this.$source = $source;
    }

    @Override
    public final Object invoke() {
        return ArgumentsFactory.create(this.$matchUuid, this.$repository, this.$source);
    }
}
