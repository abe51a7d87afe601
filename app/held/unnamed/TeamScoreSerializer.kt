/*
 * Converts ScorePair to and from GraphQL JSON through the int scalar adapter, reading fields by
 * their index in teamKeys and writing teamA then teamB.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TeamScoreSerializer : Adapter<ScorePair> {

    @JvmField
    val teamKeys = listOf("teamA", "teamB")

    @JvmStatic
    fun readScore(reader: JsonReader, adapters: CustomScalarAdapters): ScorePair {
        var teamA: Int? = null
        var teamB: Int? = null
        while (true) {
            // selectName gives 0 or 1 for the names in teamKeys, and any other result ends
            // parsing. The !! calls then throw if either score was never read.
            when (reader.selectName(teamKeys)) {
                0 -> teamA = ScalarAdapters.intAdapter.fromJson(reader, adapters)
                1 -> teamB = ScalarAdapters.intAdapter.fromJson(reader, adapters)
                else -> {
                    return ScorePair(teamA!!, teamB!!)
                }
            }
        }
    }

    @JvmStatic
    fun writeScore(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: ScorePair) {
        writer.writeString("teamA")
        ScalarAdapters.intAdapter.toJson(writer, adapters, value.teamA)
        writer.writeString("teamB")
        ScalarAdapters.intAdapter.toJson(writer, adapters, value.teamB)
    }
}
