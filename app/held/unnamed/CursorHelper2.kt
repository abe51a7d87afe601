/*
 * Answers whether the app is an instant app, caching the answer for the current application
 * context. It also adds Cursor extensions that copy every row into an in-memory MatrixCursor and
 * look up columns by plain or backtick-quoted name. getColumnIndexOrThrow builds on
 * findColumnIndex and builds an error listing the columns only when both lookups fail.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import com.google.android.gms.internal.measurement.zznk

/** Utility functions on [Cursor]s */
object CursorHelper2 : ValueProvider2 {
	/**
	 * appContext and instantAppCache form a one-entry cache, read and written only inside the
	 * synchronized isInstantApp2.
	 */
	var appContext: Context? = null
	var instantAppCache: Boolean? = null

	@Synchronized
	fun isInstantApp2(context: Context): Boolean {
		// Keying on the application context lets callers passing any context of the same app hit
		// the cache.
		val context: Context = context.getApplicationContext()

		val cachedAppContext: Context? = appContext
		// Identity comparison, so a different application context instance always triggers a fresh
		// PackageManager query.
		if (cachedAppContext != null && instantAppCache != null && cachedAppContext === context) {
			return instantAppCache!!
		} else {
			// Cleared first so that if isInstantApp throws, the null forces the next call to query
			// again.
			instantAppCache = null
			val isInstantApp: Boolean = context.getPackageManager().isInstantApp()
			instantAppCache = isInstantApp
			appContext = context

			return isInstantApp
		}
	}

	/**
	 * use closes the source cursor even on failure; the result holds all rows in memory and takes
	 * count as its initial capacity.
	 */
	fun Cursor.toMatrixCursor(): MatrixCursor =
        use {
            val cursor = MatrixCursor(columnNames, count)

            while (moveToNext()) {
                val os = arrayOfNulls<Any>(columnCount)
                val columnCount = this.columnCount
                for (i in 0 until columnCount) {
                    val type = getType(i)
                    // Codes 0 to 4 match Cursor's null, integer, float, string and blob field
                    // types; any other code throws.
                    os[i] = when (type) {
                        0 -> null
                        1 -> this.getLong(i)
                        2 -> this.getDouble(i)
                        3 -> this.getString(i)
                        4 -> this.getBlob(i)
                        else -> throw IllegalStateException()
                    }
                }
                cursor.addRow(os)
            }
            cursor
        }

	/**
	 * Tries the exact name, then a backtick-wrapped one, so "id" falls back to "`id`"; returns -1
	 * if neither exists.
	 */
	fun Cursor.findColumnIndex(name: String): Int {
        val columnIndex = getColumnIndex(name)
        if (columnIndex >= 0) return columnIndex
        val quotedIndex = getColumnIndex("`$name`")
        return if (quotedIndex < 0) -1 else quotedIndex
    }

	fun Cursor.getColumnIndexOrThrow(name: String): Int {
        val index = findColumnIndex(name)
        if (index >= 0) return index
        val availableColumns =
            try {
                ArrayUtils3.joinToString(columnNames, null, null, null, 63)
            } catch (e: Exception) {
                "unknown"
            }
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: $availableColumns"
        )
    }

	override fun get(): Any = zznk.zze()
}
