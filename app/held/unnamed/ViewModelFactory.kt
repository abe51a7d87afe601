/*
 * Builds LegacyFollowedMigration from the scope's ListStore and an inferred dependency.
 */
package unnamed

val viewModelFactory: DependencyScope.(DependencyParameters) -> LegacyFollowedMigration = {
    LegacyFollowedMigration(
        followedFactory = get(ListStore::class),
        actionListener = get(),
    )
}
