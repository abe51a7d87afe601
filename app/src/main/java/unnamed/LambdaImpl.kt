package unnamed

// The callers write `LambdaImpl(arity), FunctionN<...>` without a type argument: the tree's arity base.
typealias LambdaImpl = LambdaBase
