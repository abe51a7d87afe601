/*
 * Downloads a URL to a file on a background thread. Back on the main thread, it hands the file to
 * the callback only when the download succeeded. It opens one connection to read the declared
 * length and a separate stream for the bytes, then copies them in 8192-byte chunks. Any exception,
 * or a copy shorter than a known length, counts as failure.
 */
package unnamed

import android.os.AsyncTask
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class FileDownloadTask(
    private val uriStr: String,
    private val destFile: File,
    private val onSuccess: FileDownloadTask.Callback
) : AsyncTask<String, Boolean?, Boolean>() {

    interface Callback {
        fun onSuccess(file: File)
    }

    /**
     * The vararg arguments are not used; the URL comes from the constructor.
     */
    override fun doInBackground(vararg args: String): Boolean {
        try {
            val inputDirUrl: URL = URL(uriStr)
            val connection: URLConnection = inputDirUrl.openConnection()
            val size = connection.contentLength

            var total = 0L
            DataInputStream(inputDirUrl.openStream()).use { inputStream ->
                DataOutputStream(FileOutputStream(destFile)).use { outputStream ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        outputStream.write(buffer, 0, read)
                        total += read
                    }
                }
            }

            // contentLength is -1 when unknown, which skips this check; with a length of 1000 and
            // 900 bytes copied, the download fails.
            if (size >= 0 && total < size) return false
        } catch (e: Exception) {
            return false
        }

        return true
    }

    override fun onPostExecute(isSuccess: Boolean) {
        // Failure gives no notice, since the callback has only a success method.
        if (isSuccess) onSuccess.onSuccess(destFile)
    }
}
