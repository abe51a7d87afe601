/*
 * Combines a persistent map from VariableLookupKey to DerivedState with the local-value scope and
 * source roles. read resolves a key by passing this instance to readLocalValue.
 */
package unnamed

public interface Density :
    PersistentKeyValueMap<VariableLookupKey<Any?>, DerivedState<Any?>>,
    LocalValueScope,
    LocalValueSource {
    override fun read(key: ValueKey): Any? = readLocalValue(this, key)

    public fun getVariableValue(
        variable: VariableLookupKey<Any?>,
        derivedState: DerivedState<Any?>
    ): VariableLinearEquationPool3

    public fun getMaterialLocalColorsProvider(): VariableLinearEquationPool3.Builder
}
