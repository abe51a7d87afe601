/*
 * Abstract evaluator that subclasses set up with an ExpressionConfig and then use to resolve
 * names, invoke functions and wrap values.
 */
package unnamed

public abstract class ExpressionEvaluator() {
    public constructor(i: Int) : this()

    public abstract fun setup(config: ExpressionConfig)

    public abstract fun resolveName(name: String?, context: SelectableOption): ObjectDeserializer?

    public abstract fun invokeFunction(function: SelectableOption, args: List<Any?>): FunctionResult?

    public abstract fun wrapValue(value: Any, context: SelectableOption): ValueEncoder?
}
