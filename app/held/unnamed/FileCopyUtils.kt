package unnamed

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Logs Exception in Internal OTLogger.
 * @param exception the thrown exception, whose message is appended.
 * @param message the detailed message while logging exception.
 * @param tag the log tag.
 * @param level the log level.
 */
fun appendErrorAndLog(exception: Exception, message: StringBuilder, tag: String, level: Int) {
    // Mutates the caller's builder by appending the exception message.
    message.append(exception.message)
    OTLogger.b(level, tag, message.toString())
}

/**
 * Copies the content of [inputStream] to the [outputFile].
 */
fun copyStreamToFile(outputFile: File, inputStream: InputStream?) {
    // Failures are logged as warnings, not rethrown; the output file may be left partly written.
    try {
        inputStream.use {
            val outputStream = FileOutputStream(outputFile)
            outputStream.use { outputStream1 ->
                if (inputStream != null) {
                    inputStream.copyTo(outputStream1)
                }
            }
        }
    } catch (e: Exception) {
        logWarning(outputFile, "Error while copying file: " + e.localizedMessage)
    } finally {
        inputStream?.close()
    }
}

fun dispatch(decoration: IdentifiedTaskGroup, fontSize: ConstrainScope.ConstraintReference) {
    // Adds the reference with both int arguments set to 0.
    decoration.add(fontSize, 0, 0)
}
