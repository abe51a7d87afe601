/*
 * Reads a Configuration from a JSON file bundled in the app's assets and decodes it with a Json
 * instance that ignores unknown keys. Every failure is logged and turned into a null result.
 */
package unnamed

import android.content.Context
import com.liveramp.ats.model.Configuration
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class TestModeConfigurationLoader(context: Context) : ConfigurationStorage(context) {

    /**
     * Asset reading blocks, so it runs on the IO dispatcher; failures inside the try return null
     * instead of throwing.
     */
    override suspend fun getConfiguration(): Configuration? = withContext(Dispatchers.IO) {
        // Declared outside the try so the finally block can reach it; stays null if opening the
        // asset throws.
        var reader: BufferedReader? = null
        try {
            reader = context.assets.open("ats_on_device_liveramp.json")
                .bufferedReader()
            reader
                .use { it.readText() }
                .let { Json { ignoreUnknownKeys = true }.decodeFromString<Configuration>(it) }
        } catch (e: FileNotFoundException) {
            // This catch must come before the IOException one, since FileNotFoundException is a
            // subclass of it.
            logInfo("File reading failed because there's no stored file.")
            null
        } catch (e: IOException) {
            logSevere("Error reading stored file.")
            null
        } catch (e: Exception) {
            // Decoding errors, such as malformed JSON, end up here.
            logSevere("File reading failed.")
            null
        } finally {
            reader?.close()
        }
    }

}
