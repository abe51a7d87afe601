/*
 * Converts a team lineup between a streamed JSON object and MatchTeamLineup2, using one field
 * adapter per key. fromJson matches each incoming key against SELECTION_NAMES, reads the value
 * with that key's adapter into a local, and builds the result once the loop ends. toJson writes
 * the same seven keys back in list order. SELECTION_NAMES, the fromJson branches and the toJson
 * sequence must change together. Each call keeps its values in locals, so calls share nothing but
 * SELECTION_NAMES.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
class LineupAdapter : Adapter<MatchTeamLineup2> {

    companion object {
        /**
         * Order matters: each name's position is its branch number in fromJson. Reorder or insert
         * names only together with those branches.
         */
        val SELECTION_NAMES = listOf("formation", "kit", "lineup", "substitutes", "manager", "injuries", "suspensions")
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLineup2 {
        // Each local starts null, so a key absent from the input leaves it null. If a key repeats,
        // the later value overwrites the earlier one.
        var formation: String? = null
        var kit: MatchTeamLineup2.Kit? = null
        var lineup: List<LineupPlayer>? = null
        var substitutes: List<PlayerData>? = null
        var manager: MatchTeamLineup2.Manager? = null
        var injuries: List<Player>? = null
        var suspensions: List<Suspension>? = null

        // Keys may arrive in any order. Reading continues until selectName returns an index
        // outside 0..6.
        loop@ while (true) {
            // The index that selectName returns picks the branch. For example, the key "manager"
            // sits at position 4 in SELECTION_NAMES, so it lands in branch 4 and sets manager.
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> formation = ResponseAdapters.stringBinding.fromJson(reader, customScalarAdapters)
                // The cast is checked at runtime. A non-null result that is not a
                // MatchTeamLineup2.Kit throws ClassCastException, while null passes through as
                // null.
                1 -> kit = ResponseAdapters.bindingOf(
                    ResponseAdapters.nullableOf(ColorMainSerializer, false)
                ).fromJson(reader, customScalarAdapters) as MatchTeamLineup2.Kit?
                2 -> lineup =
                    ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(LineupPlayerAdapter, false))
                        .fromJson(reader, customScalarAdapters)
                3 -> substitutes =
                    ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(PlayerDataAdapter, false))
                        .fromJson(reader, customScalarAdapters)
                // This is the same checked cast as kit, here to MatchTeamLineup2.Manager?.
                4 -> manager = ResponseAdapters.bindingOf(
                    ResponseAdapters.nullableOf(
                        ManagerAdapter, false
                    )
                ).fromJson(reader, customScalarAdapters) as MatchTeamLineup2.Manager?
                5 -> injuries =
                    ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(PlayerSerializer, false))
                        .fromJson(reader, customScalarAdapters)
                6 -> suspensions =
                    ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(SuspensionsAdapter, false))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // formation, kit and manager may stay null. If lineup, substitutes, injuries or
        // suspensions is never read, or its adapter yields null, !! throws NullPointerException.
        return MatchTeamLineup2(
            formation = formation,
            kit = kit,
            lineup = lineup!!,
            substitutes = substitutes!!,
            manager = manager,
            injuries = injuries!!,
            suspensions = suspensions!!
        )
    }

    /**
     * Writes all seven keys in SELECTION_NAMES order, with the same adapter per field that
     * fromJson uses. Nullable fields are written even when null.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLineup2) {
        // The key order comes from this sequence of calls, not from the list itself. A name added
        // to SELECTION_NAMES needs a new key-and-value pair of calls here.
        writer.writeString("formation")
        ResponseAdapters.stringBinding.toJson(
            writer,
            customScalarAdapters,
            value.formation
        )
        writer.writeString("kit")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ColorMainSerializer, false))
            .toJson(writer, customScalarAdapters, value.kit)
        writer.writeString("lineup")
        // lineup, substitutes, injuries and suspensions are the four fields that fromJson
        // requires. Here they are written through the same optionalOf wrappers used to read them.
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(LineupPlayerAdapter, false))
            .toJson(writer, customScalarAdapters, value.lineup)
        writer.writeString("substitutes")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(PlayerDataAdapter, false))
            .toJson(writer, customScalarAdapters, value.substitutes)
        writer.writeString("manager")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ManagerAdapter, false))
            .toJson(writer, customScalarAdapters, value.manager)
        writer.writeString("injuries")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(PlayerSerializer, false))
            .toJson(writer, customScalarAdapters, value.injuries)
        writer.writeString("suspensions")
        // suspensions ends the sequence, matching position 6, the last branch in fromJson.
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(SuspensionsAdapter, false))
            .toJson(writer, customScalarAdapters, value.suspensions)
    }

}
