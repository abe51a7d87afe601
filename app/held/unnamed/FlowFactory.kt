/*
 * Declares factories that each build a Compose state holder from boolean flags, sometimes a
 * FlowArgs, and the Composer. The interface keeps no state of its own.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.annotation.Keep
import androidx.compose.runtime.Composer

/**
 * Every method takes a nullable Composer last.
 */
interface FlowFactory {
    /**
     * Results are typed MutableState<*>, so callers must cast to read a concrete value.
     */
    fun createFlowOne(firstDataConsent: Boolean, savedInstanceState: Composer?): MutableState<*>
    fun createFlowTwo(firstDataConsent: Boolean, savedInstanceState: Composer?): MutableState<*>

    fun createFlowThree(firstDataConsent: Boolean, savedInstanceState: Composer?): MutableState<*>

    @Keep
    fun createFlowEager(firstDataConsent: Boolean, additionalFlags: Boolean, savedInstanceState: Composer?): MutableState<*>
    /**
     * This is the only method with no flag parameters; it takes just the Composer.
     */
    fun createFlowLazy(savedInstanceState: Composer?): MutableState<*>

    @Keep
    fun createFlowGuarded(condition1: Boolean, condition2: Boolean,savedInstanceState: Composer?,): MutableState<*>
    /**
     * This takes the same flags as createFlowGuarded, plus a FlowArgs passed before the Composer.
     */
    fun createFlowGuardedWithArgs(condition1: Boolean, condition2: Boolean,args: FlowArgs, savedInstanceState: Composer?,): MutableState<*>
    /**
     * This is the only method that returns ValueProvider5 rather than MutableState.
     */
    fun createFlowWithArgs(firstDataConsent: Boolean, additionalFlags: Boolean, args: FlowArgs, savedInstanceState: Composer?): ValueProvider5
}
