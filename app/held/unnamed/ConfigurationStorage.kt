/*
 * Loads a stored Configuration from a JSON file in the app's private files on the Default
 * dispatcher, and returns null when the file is missing, unreadable or fails to parse.
 * getConfiguration passes this instance to the companion loader, and that instance's context opens
 * the file. The companion also has two path-based delete helpers.
 */
package unnamed

import android.content.Context
import com.liveramp.ats.model.Configuration
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal open class ConfigurationStorage(
    val context: Context,
) {

    open suspend fun getConfiguration(): Configuration? = loadConfiguration(this)

    companion object {
        // Deletes only a file or an empty directory at the path. A null path does nothing.
        fun deleteFileIfExists(pathName: String?) {
            pathName?.let {
                File(pathName).delete()
            }
        }

        // Unlike deleteFileIfExists, this removes a directory together with everything in it. A
        // null path does nothing.
        fun deleteFileQuietly(pathName: String?) {
            pathName?.let {
                File(pathName).deleteRecursively()
            }
        }

        suspend fun loadConfiguration(storage: ConfigurationStorage): Configuration? = withContext(Dispatchers.Default) {
            var configStream: FileInputStream? = null
            var inputStreamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                val configFileName = "ats_on_device_liveramp.json"
                val sb = StringBuilder()

                configStream = storage.context.openFileInput(configFileName)
                inputStreamReader = InputStreamReader(configStream)
                bufferedReader = BufferedReader(inputStreamReader)

                // Only the first line of the stored file is read.
                val currentLine: String = bufferedReader.readLine()
                // An empty file makes readLine return null, so the non-null assignment above
                // throws and the general catch below returns null.
                currentLine.forEach {
                    sb.append(it)
                }

                // Lenient mode lets the decoder accept relaxed JSON, such as unquoted keys and
                // string values.
                return@withContext Json { isLenient = true }.decodeFromString<Configuration>(sb.toString())
            } catch (e: FileNotFoundException) {
                logInfo("Configuration file not found because SDK is started for the first time.")
            } catch (e: IOException) {
                logError("Error reading stored configuration.")
            } catch (e: Exception) {
                logError("Configuration reading failed.")
            } finally {
                // These run whether parsing succeeded or any exception was caught.
                configStream?.close()
                inputStreamReader?.close()
                bufferedReader?.close()
            }

            return@withContext null
        }
    }
}
