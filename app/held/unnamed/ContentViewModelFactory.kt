/*
 * A scope factory that builds a DataSourceExecutor, resolving its data source, executor and
 * dispatchers through get().
 */
package unnamed

val ContentViewModelFactory: Scope.(ParametersHolder) -> DataSourceExecutor = {
    DataSourceExecutor(
        dataSource = get(),
        executor = get(),
        dispatchers = get()
    )
}
