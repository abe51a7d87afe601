/*
 * Applies batches of top-playlist mutations to a PlaylistListener and exposes a FixtureById flow
 * derived from the listener's items.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FieldValueCollector(
    val source: PlaylistListener,
    private val mapper: ValueMapper,
) : MutationSource<TopPlaylistRepository.Mutation>() {
    override val priority: Flow<FixtureById>
        get() = source.all.map { FixtureById(it.none(), mapper) }

    override suspend fun performMutation(items: ArrayList<TopPlaylistRepository.Mutation>) {
        source.onRemoved(items.map { it.fixtureId.value })
        // Positions are 1-based in batch order, so the first mutation is reported at position 1.
        source.onMoved(items.mapIndexed { i, item -> PlaylistListener.TopEntryPayload(item.fixtureId.value, i + 1) })
    }
}
