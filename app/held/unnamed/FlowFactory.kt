package unnamed

import androidx.compose.runtime.MutableState

/**
 * Every method takes a nullable UiComposer last.
 */
interface FlowFactory {
    fun createFlowOne(firstDataConsent: Boolean, savedInstanceState: UiComposer?): MutableState<*>
    fun createFlowTwo(firstDataConsent: Boolean, savedInstanceState: UiComposer?): MutableState<*>

    fun createFlowThree(firstDataConsent: Boolean, savedInstanceState: UiComposer?): MutableState<*>

    @Keep3
    fun createFlowEager(firstDataConsent: Boolean, additionalFlags: Boolean, savedInstanceState: UiComposer?): MutableState<*>
    fun createFlowLazy(savedInstanceState: UiComposer?): MutableState<*>

    @Keep3
    fun createFlowGuarded(condition1: Boolean, condition2: Boolean,savedInstanceState: UiComposer?,): MutableState<*>
    fun createFlowGuardedWithArgs(condition1: Boolean, condition2: Boolean,args: FlowArgs, savedInstanceState: UiComposer?,): MutableState<*>
    /**
     * This is the only method that returns ValueProvider5 rather than MutableState.
     */
    fun createFlowWithArgs(firstDataConsent: Boolean, additionalFlags: Boolean, args: FlowArgs, savedInstanceState: UiComposer?): ValueProvider5
}
