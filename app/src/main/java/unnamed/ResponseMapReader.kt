package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** What the response adapters that read their data as plain maps (match page, player page) share. */
interface ResponseMapReader {
    /** The fields of the object the reader stands in (the query's adapter wraps the data adapter in obj()). */
    fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Map<String, Any?> =
        buildMap { while (reader.hasNext()) put(reader.nextName(), AnyAdapter.fromJson(reader, customScalarAdapters)) }

    @Suppress("UNCHECKED_CAST")
    fun Map<String, Any?>.obj(name: String) = this[name] as Map<String, Any?>?

    @Suppress("UNCHECKED_CAST")
    fun Map<String, Any?>.objs(name: String) = this[name] as List<Map<String, Any?>>? ?: emptyList()

    fun Map<String, Any?>.str(name: String) = this[name] as String? ?: error("$name is missing")

    fun Map<String, Any?>.int(name: String) = (this[name] as Number?)?.toInt()

    /**
     * A standings table's rankingFragment (each row's position, team, games, goal difference and points; a row's markers
     * as the member-less MarkerFragment; its form's matches not read), as the match and competition pages read it.
     */
    fun Map<String, Any?>.rankingFragment(): RankingFragment {
        fun Map<String, Any?>.count(name: String) = int(name) ?: error("$name is missing")
        return RankingFragment(
            name = this["name"] as String?,
            rankings = objs("rankings").map { r ->
                RankingFragment.Ranking(
                    position = r.count("position"),
                    team = RankingFragment.Team(MatchPageSerializer.team(r.obj("team") ?: error("team is missing"))),
                    played = r.count("played"),
                    win = r.count("win"),
                    draw = r.count("draw"),
                    lose = r.count("lose"),
                    goalsDifference = r.count("goalsDifference"),
                    points = r.count("points"),
                    markers = r["markers"]?.let { r.objs("markers").map { RankingFragment.Marker(MarkerFragment()) } },
                    form = emptyList(),
                )
            },
        )
    }

    /** mappingFragment on ProviderMappingPage: the served provider ids of each mapped entity. */
    fun Map<String, Any?>.mappingFragment() = MappingFragment(
        objs("providerMappings").map { m ->
            MappingFragment.ProviderMapping(
                m.str("id"),
                EntityType.safeValueOf(m.str("entityType")),
                m.objs("providers").map { MappingFragment.Provider(it.str("id"), ProviderType.safeValueOf(it.str("type"))) },
            )
        }
    )
}

/** A page query's response adapter, read only: its [pageName] object and providerMappingPage's mappings into the data. */
abstract class PageSchema<D : Any>(private val pageName: String) : Adapter<D>, ResponseMapReader {
    abstract fun data(page: Map<String, Any?>, mappings: MappingFragment): D

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D {
        val root = readFields(reader, customScalarAdapters)
        val page = root.obj(pageName) ?: error("$pageName is missing")
        return data(page, (root.obj("providerMappingPage") ?: error("providerMappingPage is missing")).mappingFragment())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) =
        throw UnsupportedOperationException("$pageName data is only read")
}
