/*
 * Converts GetMatchPageQuery.Stats to and from JSON as six lists of objects, and each list uses
 * its own element adapter. fromJson collects the fields in any order and requires all six; toJson
 * writes them back in the fixed order of FIELD_NAMES.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PlayerStatsSerializer : Adapter<GetMatchPageQuery.Stats> {
    /**
     * Positions in this list must match the when branches in fromJson, because selectName returns
     * a name's index; reordering the list would send a field to the wrong adapter.
     */
    val FIELD_NAMES = listOf(
        "summary", "attacking", "passing", "duels", "defence",
        "discipline",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Stats {
        var summary: List<GetMatchPageQuery.Summary>? = null
        var attacking: List<GetMatchPageQuery.Attacking>? = null
        var passing: List<GetMatchPageQuery.Passing>? = null
        var duels: List<GetMatchPageQuery.Duels>? = null
        var defence: List<GetMatchPageQuery.Defence>? = null
        var discipline: List<GetMatchPageQuery.Discipline>? = null

        // Reads name by name: for input with passing before summary, selectName yields 2 then 0,
        // and a repeated name keeps its last value. Any result outside 0..5 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> summary =
                    Adapters.list(Adapters.obj(SummaryAdapter, false)).fromJson(reader, customScalarAdapters)

                1 -> attacking =
                    Adapters.list(Adapters.obj(AttackingAdapter, false)).fromJson(reader, customScalarAdapters)

                2 -> passing =
                    Adapters.list(Adapters.obj(PassingAdapter, false)).fromJson(reader, customScalarAdapters)

                3 -> duels =
                    Adapters.list(Adapters.obj(DuelsAdapter, false)).fromJson(reader, customScalarAdapters)

                4 -> defence =
                    Adapters.list(Adapters.obj(DefenceAdapter, false)).fromJson(reader, customScalarAdapters)

                5 -> discipline =
                    Adapters.list(Adapters.obj(DisciplineAdapter, false)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Every field is required: a name missing from the input leaves its variable null, and !!
        // then throws NullPointerException.
        return GetMatchPageQuery.Stats(
            summary!!,
            attacking!!,
            passing!!,
            duels!!,
            defence!!,
            discipline!!,
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchPageQuery.Stats
    ) {
        // Only the names and values are written here; opening and closing the object is not done
        // in this method.
        writer.name("summary")
        Adapters.list(Adapters.obj(SummaryAdapter, false)).toJson(writer, customScalarAdapters, value.summary)
        writer.name("attacking")
        Adapters.list(Adapters.obj(AttackingAdapter, false)).toJson(writer, customScalarAdapters, value.attacking)
        writer.name("passing")
        Adapters.list(Adapters.obj(PassingAdapter, false)).toJson(writer, customScalarAdapters, value.passing)
        writer.name("duels")
        Adapters.list(Adapters.obj(DuelsAdapter, false)).toJson(writer, customScalarAdapters, value.duels)
        writer.name("defence")
        Adapters.list(Adapters.obj(DefenceAdapter, false)).toJson(writer, customScalarAdapters, value.defence)
        writer.name("discipline")
        Adapters.list(Adapters.obj(DisciplineAdapter, false)).toJson(writer, customScalarAdapters, value.discipline)
    }
}
