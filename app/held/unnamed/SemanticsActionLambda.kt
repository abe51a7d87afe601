/*
 * Sets the given property name on a builder and attaches an action that runs the callback and then
 * reports true.
 */
package unnamed

class SemanticsActionLambda(
    val propertyName: String,
    val action: () -> Unit,
) : Function1<PropertyBuilder, Unit> {
    override fun invoke(propertyBuilder: PropertyBuilder) {
        propertyBuilder.setPropertyName(propertyName)
        propertyBuilder[PropertyRegistry.action] = LambdaAction(null) {
            action()
            true
        }
    }
}
