package unnamed

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.Optional
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchQuerySelectionsTest {
    private fun CompiledField.child(name: String) = selections.filterIsInstance<CompiledField>().single { it.responseName == name }
    private fun fieldNames(selections: List<CompiledSelection>): Set<String> = selections.flatMap {
        when (it) {
            is CompiledField -> listOf(it.responseName)
            is CompiledFragment -> fieldNames(it.selections)
            else -> emptyList()
        }
    }.toSet()

    /** The match query's root field is the tree's MatchQuerySelections: it selects every field the server answers for a match. */
    @Test
    fun selectionsNameTheServedMatchFields() {
        val matchPage = PartialMatchPageQuery(Optional.Absent, "de", "de", "m-301").rootField().child("matchPage")
        val served = JSONObject(javaClass.classLoader!!.getResource("graphql-data/GetPartialMatchPage/m-301.json")!!.readText())
            .getJSONObject("data").getJSONObject("matchPage")
        assertEquals(served.keys().asSequence().toSet(), fieldNames(matchPage.selections))
        assertEquals(served.getJSONObject("match").keys().asSequence().toSet(), fieldNames(matchPage.child("match").selections))
    }
}
