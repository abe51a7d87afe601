package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** What the edition list shows of an edition: its id ("1" is the international edition) and name. */
data class EditionDetails(val id: String, val name: String)

val Edition.details: EditionDetails
    get() = when (this) {
        Edition.International -> EditionDetails("1", "International")
        Edition.Germany -> EditionDetails("2", "Deutschland")
    }

/** The edition's flag image; no edition has one to load, so the list shows the globe placeholder. */
val Edition.flagUrl: String
    get() = ""

/** Every edition the user can pick from. */
fun EditionProvider.editionsFlow(): Flow<List<Edition>> = flowOf(Edition.entries)

/** The editions whose name contains [query] (case ignored); a blank query gives them all. */
fun EditionProvider.editionsFor(query: String): List<Edition> =
    Edition.entries.filter { query.isBlank() || it.details.name.contains(query.trim(), ignoreCase = true) }
