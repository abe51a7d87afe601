/*
 * Exposes the compiled field it is built with as selectedField.
 */
package unnamed

class FieldSelection(
    field: CompiledField,
    variables: GraphQlOperation.VariablesMap,
) {
    @JvmField
    val selectedField: CompiledField = field
}
