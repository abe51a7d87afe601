/*
 * Forwards two input-connection calls only while a delegate exists, returning false or null once
 * it is gone. Closing acts on whichever connection is passed in.
 */
package unnamed

import android.os.Handler
import android.view.inputmethod.InputConnection

open class NullableInputConnectionWrapper(inputConnection: InputConnection, outputBuffer: ObserverRemover) : DelegatingInputConnection(inputConnection, outputBuffer) {
    final override fun closeConnection(connection: InputConnection) {
        connection.closeConnection()
    }

    final override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
        return delegate?.deleteSurroundingTextInCodePoints(beforeLength, afterLength) ?: false
    }

    final override fun getHandler(): Handler? {
        return delegate?.getHandler()
    }
}
