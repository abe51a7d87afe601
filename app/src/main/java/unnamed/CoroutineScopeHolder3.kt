package unnamed

// kotlinx's CoroutineScope under the name the tree's files call it (scope.launch, Koin get<CoroutineScopeHolder3>()).
typealias CoroutineScopeHolder3 = kotlinx.coroutines.CoroutineScope
