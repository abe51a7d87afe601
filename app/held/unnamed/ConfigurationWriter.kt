/*
 * Serializes a Configuration to JSON and writes it to an app-private file, logging success or
 * failure through the coroutine scope. The write method catches every Exception, so callers never
 * see an error, only a log line, and the stream is closed whichever way the write ends.
 */
package unnamed

import android.content.Context
import com.liveramp.ats.model.Configuration
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class ConfigurationWriter(
    private val scope: CoroutineScope,
    private val configuration: Configuration,
    private val storage: ConfigurationStorage,
) {
    suspend fun write() {
        var stream: FileOutputStream? = null
        try {
            val serialModule = Json.Default
            // Json.Default encodes with default settings, and the text is stored as UTF-8 bytes.
            val serialized = serialModule.encodeToString(configuration).toByteArray(Charsets.UTF_8)
            // MODE_PRIVATE replaces any earlier content of the file.
            stream = storage.context.openFileOutput("ats_on_device_liveramp.json", Context.MODE_PRIVATE)
            stream.write(serialized)
            scope.logInfo("Configuration stored successfully.")
        } catch (e: Exception) {
            scope.logSevere("Configuration saving failed.")
        } finally {
            // Runs on failure too; stream stays null when opening failed.
            stream?.close()
        }
    }
}
