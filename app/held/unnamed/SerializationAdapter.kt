/*
 * JsonCodec subclass that passes both collaborators on unchanged and adds no members.
 */
package unnamed

class SerializationAdapter(routerMapper: RouterMapper, expressionEvaluator: ExpressionEvaluator) : JsonCodec(
    routerMapper = routerMapper,
    expressionEvaluator = expressionEvaluator
)
