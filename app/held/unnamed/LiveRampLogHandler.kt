/*
 * A java.util.logging Handler that sends records to Android logcat and, when enabled, appends them
 * to a daily file. LogFiles.install() swaps every root-logger handler for a new instance. From
 * then on, publish finds the caller's stack frame and builds two prefixed lines, one for logcat
 * and one with the thread name for disk. The companion holds state shared by all instances, and
 * callers set it before records arrive. Before each disk write, rotateLogs replaces
 * currentLogFile.
 */
package unnamed

import android.util.Log
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipOutputStream

class LiveRampLogHandler: Handler() {

    companion object {
        /**
         * When null, rotateLogs never runs, and currentLogFile keeps whatever value it last held.
         */
        var logDirectory: File? = null
        var currentLogFile: File? = null
        val logFiles = LogFiles()
        /**
         * Because publish tests != false, null acts like true; only an explicit false limits
         * logcat to warnings and errors.
         */
        var verboseLogging: Boolean? = false
        /**
         * Only an explicit true turns on disk writes; null acts as false.
         */
        var fileLoggingEnabled: Boolean? = false
    }

    // Source location of a stack frame, as "(File.kt:12) "
    val StackTraceElement.fileLocation: String
        get() = "($fileName:$lineNumber) "

    // Calling method name; for lambdas the name of the enclosing function
    val StackTraceElement.method: String
        get() = if (methodName.startsWith("invoke")) {
            // Lambda frames take the function name from the class name; e.g. "a.Foo$load$1"
            // becomes "load() ".
            className.substringAfter("\$").substringBefore("\$") + "() "
        } else if (methodName.contains("\$")) {
            // A synthetic method such as "load$lambda$0" becomes "load() ".
            methodName.substringBefore("\$") + "() "
        } else {
            "$methodName() "
        }

    fun threadLabel(): String {
        return Thread.currentThread().name + ": "
    }

    override fun publish(record: LogRecord?) {
        if (isLoggable(record)) {
            // Get calling log location:
            // the first stack trace event from index 7 on that is not inside this handler
            val stackEvent = Thread.currentThread().stackTrace
            var stackEventIndex = 0
            // The first seven frames are skipped without inspection. The caller is the first later
            // frame whose class name lacks this class's simple name, which also skips nested
            // classes such as LogFiles.
            for (index in 7 until stackEvent.size) {
                val nextStackEvent = stackEvent[index].className ?: ""
                if (!nextStackEvent.contains(LiveRampLogHandler::class.java.simpleName)) {
                    stackEventIndex = index
                    break
                }
            }
            // If no frame qualifies, the record is dropped silently.
            if (stackEventIndex == 0) {
                return
            }
            val stackEventItem = stackEvent[stackEventIndex]

            // Base log levels
            val level = record?.level ?: Level.FINE
            val logLevelInt = level.intValue()
            // Only exact level values map. CONFIG, FINE, FINER and custom levels all become DEBUG.
            val androidLogLevel = when (logLevelInt) {
                Level.SEVERE.intValue() -> Log.ERROR // error
                Level.WARNING.intValue() -> Log.WARN
                Level.INFO.intValue() -> Log.INFO
                else -> Log.DEBUG
            }

            // Build log level prefixes
            val time = Calendar.getInstance().format("yyyy-MM-dd'T'HH:mm:ss.SSSZ") + " "
            // Any level other than SEVERE, WARNING, INFO or FINE gives null, so the logcat line is
            // the bare message with no time or location.
            val liveRampStatsIncWithVersionAndLevel = when(record?.level?.intValue()) {
                Level.SEVERE.intValue() -> "ERROR com.liveramp.ats 2.4.0 "
                Level.WARNING.intValue() -> "WARNING com.liveramp.ats 2.4.0 "
                Level.INFO.intValue() -> "INFO com.liveramp.ats 2.4.0 "
                Level.FINE.intValue() -> "DEBUG com.liveramp.ats 2.4.0 "
                else -> null
            }
            // Same mapping for the disk line, without the package name.
            val levelPrefix = when(record?.level?.intValue()) {
                Level.SEVERE.intValue() -> "ERROR 2.4.0 "
                Level.WARNING.intValue() -> "WARNING 2.4.0 "
                Level.INFO.intValue() -> "INFO 2.4.0 "
                Level.FINE.intValue() -> "DEBUG 2.4.0 "
                else -> null
            }

            // Build Android log message
            var androidLogMessage = if (liveRampStatsIncWithVersionAndLevel != null)
                "$time$liveRampStatsIncWithVersionAndLevel" +
                        "${stackEventItem.fileLocation}" +
                        "${stackEventItem.method}" +
                        "${record?.message}"
            else {
                // A null message with no prefix becomes ""; in the prefixed branch a null message
                // is rendered as "null".
                record?.message
            } ?: ""

            // Create formatted log message
            var formattedLevelPrefix = if (levelPrefix != null)
                "$time$levelPrefix" +
                        "${stackEventItem.fileLocation}" +
                        "${stackEventItem.method}" +
                        threadLabel() +
                        "${record?.message}\n"
            else {
                // The bare disk message has no trailing newline, unlike the prefixed form.
                record?.message ?: ""
            }

            // Append the stack trace of a thrown error
            record?.thrown?.let { error ->
                androidLogMessage = "$androidLogMessage: ${Log.getStackTraceString(error)}"
                /**
                 * In the prefixed disk line, the message already ends in "\n", so the ": " and
                 * stack trace start on a new line.
                 */
                formattedLevelPrefix = "$formattedLevelPrefix: ${Log.getStackTraceString(error)}"
            }

            // Write to logcat, and to disk if enabled
            try {
                // Verbose mode logs every level. Otherwise only WARN and ERROR, from SEVERE and
                // WARNING, reach logcat.
                if (verboseLogging != false) {
                    Log.println(androidLogLevel, "LiveRampLogger", androidLogMessage)
                } else if (androidLogLevel == Log.WARN || androidLogLevel == Log.ERROR) {
                    Log.println(androidLogLevel, "LiveRampLogger", androidLogMessage)
                }

                // rotateLogs runs before every disk write and resets currentLogFile to today's
                // file under logDirectory.
                if (fileLoggingEnabled == true) {
                    // Switch to today's log file, zipping the older log files
                    logDirectory?.let { logFiles.rotateLogs(it) }

                    // Write to disk
                    currentLogFile?.appendText(formattedLevelPrefix)
                }
            } catch (error: Exception) {
                // Failures in logcat or disk output are caught and reported here, so publish never
                // throws back to the logger.
                Log.e(LiveRampLogHandler::class.java.simpleName, "Error logging message", error)
            }
        }
    }

    // Records without a logger name and OkHttp's own records are skipped
    override fun isLoggable(record: LogRecord?): Boolean {
        // A null loggerName gives null == false, which is false, so records without a logger name
        // are rejected too.
        return super.isLoggable(record) && record != null &&
                record.loggerName?.contains("okhttp3") == false
    }

    /**
     * Nothing is buffered, because appendText opens and closes the file on each write.
     */
    override fun flush() {

    }

    override fun close() {
    }

    // Supporting log file class
    class LogFiles {

        /**
         * Older logs are zipped only on the first write of a new day, when today's file is still
         * missing. Later calls that day just reassign currentLogFile.
         */
        fun rotateLogs(logDirectory: File) {
            val path = logDirectory.absoluteFile.toString()

            // Today's log file is named [YYYY-MM-DD].log
            val now = Calendar.getInstance()
            currentLogFile = File("${path}/${now.format("yyyy-MM-dd")}.log")
            if (!logDirectory.exists()) {
                // mkdir creates only the last path level; if a parent is missing, listFiles
                // returns null and nothing is zipped.
                logDirectory.mkdir()
            }

            // Compress older logs if today's log file does not exist yet
            if (currentLogFile?.exists() == false) {
                val files: MutableList<File> = mutableListOf()
                logDirectory.listFiles()?.forEach { file ->
                    println(file.extension.lowercase(Locale.ROOT))
                    // The match ignores case, so "x.LOG" is archived as well.
                    if (".${file.extension.lowercase(Locale.ROOT)}" == ".log") {
                        files.add(file)
                    }
                }

                files.forEach { file ->
                    try {
                        // The archive is placed beside the log and holds a single entry named
                        // after the original file.
                        val zipFile = File("${file.absolutePath.replace(".log", ".zip")}")
                        ZipOutputStream(zipFile.outputStream()).use { output ->
                            // Write supporting entry writer
                            fun writeEntry(path: String, content: File) {
                                output.putNextEntry(ZipEntry(path))
                                // The whole log is read into memory before it is written to the
                                // entry.
                                output.write(content.readBytes())
                                output.closeEntry()
                            }

                            // Write zip file entry
                            writeEntry(file.name, file)
                        }
                        // Deletion happens only after the zip closes without error. A failed log
                        // stays in place and is tried again at the next day's rotation.
                        file.delete()
                    } catch (zipException: ZipException) {
                        Log.w(LiveRampLogHandler::class.java.simpleName, "Log file exception: ${zipException.message}")
                    } catch (error: Exception) {
                        Log.w(LiveRampLogHandler::class.java.simpleName, "Log file exception: ${error.message}")
                    }
                }

                // Create current day log
                currentLogFile?.createNewFile()
            }
        }

        /**
         * Existing root handlers, such as a console handler, stop receiving records once this
         * runs.
         */
        fun install() {
            val rootLogger = LogManager.getLogManager().getLogger("")
            // handlers returns an array, so removing from the logger while looping over it is
            // fine.
            val handlers = rootLogger.handlers
            for (handler in handlers) {
                rootLogger.removeHandler(handler)
            }
            rootLogger.addHandler(LiveRampLogHandler())
            // FINE on the root logger drops FINER and FINEST before they reach publish.
            rootLogger.level = Level.FINE
        }
    }
}
