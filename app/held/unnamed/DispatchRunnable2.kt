/*
 * Runnable whose type selects its job. Type 0 updates an interstitial activity's close indicator;
 * any other value creates three mutation tables in a database.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.amazon.aps.ads.R
import com.amazon.aps.ads.activity.ApsInterstitialActivity

internal class DispatchRunnable2(
    val receiver: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        // receiver must match type, or the cast throws ClassCastException.
        when (type) {
            0 -> {
                val activity = receiver as ApsInterstitialActivity
                // Hidden only when a() returns true; false or null shows it.
                activity.findViewById<View>(R.id.mraid_close_indicator).visibility =
                    if (activity.a() == true) View.INVISIBLE else View.VISIBLE
            }
            else -> {
                val db: SQLiteDatabase = (receiver as DatabaseHolder).database
                // There is no IF NOT EXISTS clause, so SQLite raises an error if a table already
                // exists. mutations is keyed by uid and batch_id, and document_mutations by uid,
                // path and batch_id.
                db.execSQL("CREATE TABLE mutation_queues (" +
                    "uid TEXT PRIMARY KEY, " +
                    "last_acknowledged_batch_id INTEGER, " +
                    "last_stream_token BLOB" +
                    ")")

                db.execSQL("CREATE TABLE mutations (" +
                    "uid TEXT, " +
                    "batch_id INTEGER, " +
                    "mutations BLOB, " +
                    "PRIMARY KEY (uid, batch_id)" +
                    ")")

                db.execSQL("CREATE TABLE document_mutations (" +
                    "uid TEXT, " +
                    "path TEXT, " +
                    "batch_id INTEGER, " +
                    "PRIMARY KEY (uid, path, batch_id)" +
                    ")")
            }
        }
    }
}
