/*
 * Finds the Layout.Alignment entries named ALIGN_LEFT and ALIGN_RIGHT by comparing names across
 * values(); if either name is absent, that field stays ALIGN_NORMAL.
 */
package unnamed

import android.text.Layout

object TextAlignments {

    val left: Layout.Alignment
    val right: Layout.Alignment

    init {
        var startAlignment = Layout.Alignment.ALIGN_NORMAL

        // Both variables start at ALIGN_NORMAL, so a missing ALIGN_RIGHT yields ALIGN_NORMAL
        // rather than the left value.
        var endAlignment = startAlignment

        Layout.Alignment.values().forEach { alignment ->
            if (alignment.name == "ALIGN_LEFT") {
                startAlignment = alignment
            }

            if (alignment.name == "ALIGN_RIGHT") {
                endAlignment = alignment
            }
        }

        left = startAlignment

        right = endAlignment
    }
}
