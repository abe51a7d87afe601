/*
 * Forwards commitContent to the wrapped connection and returns false when there is none; the
 * method is final, so subclasses cannot change this forwarding.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

open class ContentCommitInputConnection(
    connection: InputConnection?,
    observerRemover: ObserverRemover,
) : DelegatingInputConnection(connection, observerRemover) {
    final override fun commitContent(info: InputContentInfo, i: Int, bundle: Bundle?): Boolean {
        return delegate?.commitContent(info, i, bundle) ?: false
    }
}
