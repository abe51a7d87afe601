/*
 * When a download finishes, stores the source and file on the DownloadSlave before running its
 * onReady hook, so the hook sees both.
 */
package unnamed

import java.io.File

class FileReadyCallback(private val caller: DownloadSlave, private val source: DownloadSource) : FileDownloadTask.DownloadCallback {

    override fun onFileReady(file: File) {
        caller.source = source
        caller.file = file
        val onReady = caller.onReady
        onReady?.run()
    }
}
