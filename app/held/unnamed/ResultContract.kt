/*
 * An abstract contract that builds an Intent from an input and turns a result code plus an
 * optional Intent into an output. getSynchronousResult returns null unless a subclass overrides
 * it.
 */
package unnamed

import android.content.Intent
import java.io.Serializable

abstract class ResultContract<I, O> {

    abstract fun createIntent(context: AppContext, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class Payload<T>(value: Serializable?) {
        @Suppress("UNCHECKED_CAST")
        val value: T = value as T
    }

    open fun getSynchronousResult(context: AppContext, input: I): Payload<O>? = null
}
