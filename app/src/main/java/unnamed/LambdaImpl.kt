package unnamed

// The callers write `LambdaImpl(arity), FunctionN<...>` without a type argument: the arity base.
typealias LambdaImpl = LambdaBase
