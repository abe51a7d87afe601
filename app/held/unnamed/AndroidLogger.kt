/*
 * Writes to Android's Log: a non-null message is printed as-is, and a non-null exception is
 * printed separately as its full stack trace, with the same tag and level.
 */
package unnamed

import android.util.Log

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Logger that writes messages and stack traces to Android's [Log].
 */
public class AndroidLogger : DataLoaderTask5 {

    /**
     * Reported level is DEBUG, but log itself prints at whatever level it is passed, without
     * checking this value.
     */
    override val level: Int = Log.DEBUG

    override fun log(tag: String, level: Int, message: String?, exception: Throwable?) {
        if (message != null) Log.println(level, tag, message)
        if (exception != null) {
            val writer = StringWriter()
            exception.printStackTrace(PrintWriter(writer))
            Log.println(level, tag, writer.toString())
        }
    }
}
