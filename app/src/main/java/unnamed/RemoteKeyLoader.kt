/*
 * Runs on a worker thread to download a JSON document. It stores the string found under kid in the
 * shared result, then wakes a thread waiting on the shared condition.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class RemoteKeyLoader(
    private val openIdKeyUrl: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition
) : Runnable {
    override fun run() {
        val connection = openIdKeyUrl.openConnection() as HttpURLConnection
        try {
            val json = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            // optString gives an empty string rather than null when kid is absent.
            result.element = JSONObject(json).optString(kid)
        } catch (e: Exception) {
            // Loading failed, the result is left unchanged
            e.message
        } finally {
            // Signalling in finally wakes the waiter on failure too, so it is never left blocked.
            // signal needs the lock to be held, which is why withLock wraps it.
            connection.disconnect()
            // Signal that loading is complete
            lock.withLock { condition.signal() }
        }
    }
}
