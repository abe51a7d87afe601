/*
 * Keeps a value in remembered Compose state and exposes it through a remembered getter, and
 * decides from screen-variable values whether a compiled field is skipped.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object DirectiveEvaluator : LogSink, Saver {

    @Composable
    fun rememberStateDelegate(value: Any?): DelegatingState {
        val state = remember { mutableStateOf(value) }
        val getter = remember { { state.value } }
        val delegate = ItemDemographics(arrayOf<Any?>(), getter)
        return DelegatingState(state, delegate)
    }

    // True as soon as one condition's variable is not set to true.
    fun CompiledField.shouldSkip(variableValues: Map<ScreenVariable, Any?>): Boolean {
        return conditions.any { condition ->
            val value = variableValues[condition.field] as? Boolean ?: false
            !value
        }
    }

    override fun save(bundle: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
