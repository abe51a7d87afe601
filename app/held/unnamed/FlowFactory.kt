package unnamed

/**
 * Every method takes a nullable UiComposer last.
 */
interface FlowFactory {
    fun createFlowOne(firstDataConsent: Boolean, savedInstanceState: UiComposer?): MutableValueHolder<*>
    fun createFlowTwo(firstDataConsent: Boolean, savedInstanceState: UiComposer?): MutableValueHolder<*>

    fun createFlowThree(firstDataConsent: Boolean, savedInstanceState: UiComposer?): MutableValueHolder<*>

    @Keep3
    fun createFlowEager(firstDataConsent: Boolean, additionalFlags: Boolean, savedInstanceState: UiComposer?): MutableValueHolder<*>
    fun createFlowLazy(savedInstanceState: UiComposer?): MutableValueHolder<*>

    @Keep3
    fun createFlowGuarded(condition1: Boolean, condition2: Boolean,savedInstanceState: UiComposer?,): MutableValueHolder<*>
    fun createFlowGuardedWithArgs(condition1: Boolean, condition2: Boolean,args: FlowArgs, savedInstanceState: UiComposer?,): MutableValueHolder<*>
    /**
     * This is the only method that returns ValueProvider5 rather than MutableValueHolder.
     */
    fun createFlowWithArgs(firstDataConsent: Boolean, additionalFlags: Boolean, args: FlowArgs, savedInstanceState: UiComposer?): ValueProvider5
}
