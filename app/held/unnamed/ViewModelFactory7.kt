/*
 * Builds a GraphqlClient from the scope's dependency and ignores any passed parameters.
 */
package unnamed

val ViewModelFactory7 = { scope: Scope, _: ParametersHolder -> GraphqlClient(scope.get()) }
