package unnamed

import android.content.Context

class LiveScoresPreferences(
    context: Context,
    private val json: JsonConfig,
) {

    /**
     * Values are stored in a private file under this name, so renaming it stops earlier values
     * from being read.
     */
    private val prefs = context.getSharedPreferences(
        // sharedPrefsName
        "LIVESCORES_APP",
        Context.MODE_PRIVATE,
    )

    companion object {
        // Keeps only entries whose length is between 20 and 25 characters
        fun filterByLength(list: List<String>): List<String> {
            return list.filter { it.length in 20 until 26 }.toMutableList()
        }

    }
}
