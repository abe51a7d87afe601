/*
 * Runs one of three setup steps on its argument, chosen by the index given at construction. Index
 * 0 casts the argument to ara and builds seven singleton definitions from CoreModule. Index 1
 * casts it to ara and builds eleven definitions from DataModule, all but one of them factories.
 * Any other index calls the argument as a function of String with two entity names. A non-ara
 * argument for index 0 or 1 fails at the cast.
 */
package unnamed

class DependencyModuleInit(
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val module = p1 as ara
                // All seven definitions in this branch share this qualifier, the Singleton kind
                // and these secondary types, so changing one of these values changes every
                // definition below.
                val scopeQualifier = oqd.c
                val kind = zz8.Singleton
                val secondaryTypes = uk5.a
                // Each class goes through the same four steps: wrap in ps0 and oee, pass to
                // module.b, pass to module.c only when module.a is true, then give the result of
                // xa6.a to mw4.a with the class's Contract type. A new singleton here needs all
                // four steps.
                val definition = oee(ps0(scopeQualifier, f2d.a(SessionTracker2::class.java), null,
                    CoreModule.SessionTracker2Definition(2), kind, secondaryTypes))
                module.b(definition)
                // module.a is read once and reused for all seven checks in this branch.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c(definition)
                }
                // Here SessionTracker2 is paired with SessionTracker2Contract; the other six
                // classes follow the same Name and NameContract pattern.
                mw4.a(xa6.a(module, definition, null), f2d.a(SessionTracker2Contract::class.java))
                val definition2 = oee(ps0(scopeQualifier, f2d.a(MatchPageHeader::class.java), null,
                    CoreModule.MatchPageHeaderDefinition(2), kind, secondaryTypes))
                module.b(definition2)
                if (createdAtStart) {
                    module.c(definition2)
                }
                mw4.a(xa6.a(module, definition2, null), f2d.a(MatchPageHeaderContract::class.java))
                val definition3 = oee(ps0(scopeQualifier, f2d.a(ArticlePageSetup::class.java), null,
                    CoreModule.ArticlePageSetupDefinition(2), kind, secondaryTypes))
                module.b(definition3)
                if (createdAtStart) {
                    module.c(definition3)
                }
                mw4.a(xa6.a(module, definition3, null), f2d.a(ArticlePageSetupContract::class.java))
                val definition4 = oee(ps0(scopeQualifier, f2d.a(TeamPageTabItem::class.java), null,
                    CoreModule.TeamPageTabItemDefinition(2), kind, secondaryTypes))
                module.b(definition4)
                if (createdAtStart) {
                    module.c(definition4)
                }
                mw4.a(xa6.a(module, definition4, null), f2d.a(TeamPageTabItemContract::class.java))
                val definition5 = oee(ps0(scopeQualifier, f2d.a(CompetitionPageState::class.java), null,
                    CoreModule.CompetitionPageStateDefinition(2), kind, secondaryTypes))
                module.b(definition5)
                if (createdAtStart) {
                    module.c(definition5)
                }
                mw4.a(xa6.a(module, definition5, null), f2d.a(CompetitionPageStateContract::class.java))
                val definition6 = oee(ps0(scopeQualifier, f2d.a(SessionTracker::class.java), null,
                    CoreModule.SessionTrackerDefinition(2), kind, secondaryTypes))
                module.b(definition6)
                if (createdAtStart) {
                    module.c(definition6)
                }
                mw4.a(xa6.a(module, definition6, null), f2d.a(SessionTrackerContract::class.java))
                val definition7 = oee(ps0(scopeQualifier, f2d.a(AdUnitIdResolver::class.java), null,
                    CoreModule.AdUnitIdResolverDefinition(2), kind, secondaryTypes))
                module.b(definition7)
                if (createdAtStart) {
                    module.c(definition7)
                }
                mw4.a(xa6.a(module, definition7, null), f2d.a(AdUnitIdResolverContract::class.java))
            }
            1 -> {
                val module = p1 as ara
                val scopeQualifier = oqd.c
                // Factory applies to every definition in this branch except MatchCache, which
                // passes Singleton directly.
                val kind = zz8.Factory
                val secondaryTypes = uk5.a
                val definition = cx5(ps0(scopeQualifier, f2d.a(EditionRepository::class.java), null,
                    DataModule.EditionRepositoryDefinition(2), kind, secondaryTypes))
                // Most factories end with lb0.a, which takes the module and the definition twice,
                // followed by mw4.a with a type. For EditionRepository that type is EditionFetcher
                // rather than a Contract-named class.
                mw4.a(lb0.a(module, definition, module, definition, null), f2d.a(EditionFetcher::class.java))
                val definition2 = cx5(ps0(scopeQualifier, f2d.a(FixturesRepository::class.java), null,
                    DataModule.FixturesRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition2, module, definition2, null), f2d.a(FixturesRepositoryContract::class.java))
                val definition3 = cx5(ps0(scopeQualifier, f2d.a(StandingsRepository::class.java), null,
                    DataModule.StandingsRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition3, module, definition3, null), f2d.a(StandingsRepositoryContract::class.java))
                val definition4 = cx5(ps0(scopeQualifier, f2d.a(LineupsRepository::class.java), null,
                    DataModule.LineupsRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition4, module, definition4, null), f2d.a(LineupsRepositoryContract::class.java))
                val definition5 = cx5(ps0(scopeQualifier, f2d.a(MatchRepository::class.java), null,
                    DataModule.MatchRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition5, module, definition5, null), f2d.a(MatchRepositoryContract::class.java))
                // MatchCache is the only singleton in this branch. Like the index 0 entries it
                // goes through oee, module.b and the module.a check, but it ends in m51.d and gets
                // no contract type.
                val definition6 = oee(ps0(scopeQualifier, f2d.a(MatchCache::class.java), null,
                    DataModule.MatchCacheDefinition(2), zz8.Singleton, secondaryTypes))
                module.b(definition6)
                if (module.a) {
                    module.c(definition6)
                }
                m51.d(f09(module, definition6), null)
                val definition7 = cx5(ps0(scopeQualifier, f2d.a(MatchEventsRepository::class.java), null,
                    DataModule.MatchEventsRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition7, module, definition7, null), f2d.a(MatchEventsRepositoryContract::class.java))
                val definition8 = cx5(ps0(scopeQualifier, f2d.a(TeamRepository::class.java), null,
                    DataModule.TeamRepositoryDefinition(2), kind, secondaryTypes))
                // TeamRepository is a factory, yet it is passed to module.b and finished with
                // m51.d instead of lb0.a, and it gets no contract type.
                module.b(definition8)
                m51.d(f09(module, definition8), null)
                val definition9 = cx5(ps0(scopeQualifier, f2d.a(SquadRepository::class.java), null,
                    DataModule.SquadRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition9, module, definition9, null), f2d.a(SquadRepositoryContract::class.java))
                val definition10 = cx5(ps0(scopeQualifier, f2d.a(ArticlesRepository::class.java), null,
                    DataModule.ArticlesRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition10, module, definition10, null), f2d.a(ArticlesRepositoryContract::class.java))
                val definition11 = cx5(ps0(scopeQualifier, f2d.a(BettingRepository::class.java), null,
                    DataModule.BettingRepositoryDefinition(2), kind, secondaryTypes))
                mw4.a(lb0.a(module, definition11, module, definition11, null), f2d.a(BettingRepositoryContract::class.java))
            }
            else -> {
                // Every index other than 0 and 1 lands here, and both return values of the
                // function are ignored.
                val function = p1 as (String) -> Any?
                function("FollowedMatchEntity")
                function("MatchNotificationEntity")
            }
        }
    }
}
