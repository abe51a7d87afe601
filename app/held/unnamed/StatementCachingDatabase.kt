/*
 * Runs SQL on a database taken either from an open helper or passed in directly, caching compiled
 * statements by identifier and tracking nested transactions per thread. Each update or query goes
 * through withStatement, which borrows a cached statement or creates one, binds it, runs it, and
 * then returns it to the cache or closes it. Table listeners are kept per query key and called on
 * request. StatementCallbacks ties the schema's create and migrate steps to the helper's
 * lifecycle.
 */
package unnamed

class StatementCachingDatabase(
    private val openHelper: SupportOpenHelper?,
    database: SupportDatabase?,
    cacheSize: Int,
    private val version: Long?
) : SqliteDatabase {
    constructor(database: PlatformDatabase) : this(
        openHelper = null, database = database, cacheSize = 1, version = null
    )

    init {
        // Exactly one of openHelper and database must be non-null; passing both or neither throws.
        require((openHelper != null) != (database != null))
    }

    private val database: SupportDatabase by lazy {
        openHelper?.writableDatabase ?: database!!
    }

    /**
     * Holds the current thread's innermost open transaction, and each TransactionWrapper points to
     * its parent.
     */
    private val transaction: ThreadLocal<TransacterBase.TransactionExecutor?> = ThreadLocal()
    private val statementCache = StatementCache(cacheSize)

    override fun getTransaction(): TransacterBase.TransactionExecutor? {
        return transaction.get()
    }

    override fun newTransaction(): PagingSource.PagingResult<TransactionWrapper> {
        val enclosing = transaction.get()
        val transaction = TransactionWrapper(enclosing)
        this.transaction.set(transaction)

        // Only the outermost transaction begins an SQL transaction. A second newTransaction on the
        // same thread finds the first as its enclosing transaction and skips beginTransaction.
        if (enclosing == null) {
            database.beginTransaction()
        }

        return PagingSource.PagingResult(transaction)
    }

    override fun executeUpdate(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: ((ValueSink) -> Unit)?
    ): PagingSource<Long> {
        return PagingSource.PagingResult(withStatement(
            identifier = identifier,
            createStatement = { SqlStatementAdapter(database.compileStatement(sql)) },
            bind = binders,
            block = { it.execute() }
        ))
    }

    override fun executeQuery(
        identifier: Int?,
        sql: String,
        mapper: ((cursor: Any) -> Any?),
        parameters: Int,
        binders: ((ValueSink) -> Unit)?
    ): PagingSource<Any> {
        return PagingSource.PagingResult(
            withStatement(
                identifier = identifier,
                createStatement = { QueryStatement(sql, database, parameters) },
                bind = binders,
                block = { it.executeQuery(mapper) }
            ))
    }

    /**
     * Maps each query key to its listeners, and every access is synchronized on the map.
     */
    private val queryListeners = mutableMapOf<String, MutableSet<ObservableQuery.Listener>>()

    override fun unlistenTables(queryKeys: Array<out String>, listener: ObservableQuery.Listener) {
        synchronized(queryListeners) {
            for (queryKey in queryKeys) {
                queryListeners[queryKey]?.remove(listener)
            }
        }
    }

    override fun listenTables(queryKeys: Array<out String>, listener: ChangeListener) {
        synchronized(queryListeners) {
            for (queryKey in queryKeys) {
                val listeners =
                    queryListeners.getOrPut(queryKey) { mutableSetOf() }
                listeners.add(listener)
            }
        }
    }

    /**
     * Listeners are gathered into a set under the lock and called after it is released, so a
     * listener registered under several keys is called only once.
     */
    override fun notifyListeners(vararg queryKeys: String) {
        val listeners = mutableSetOf<ObservableQuery.Listener>()
        synchronized(queryListeners) {
            for (queryKey in queryKeys) {
                queryListeners[queryKey]?.let { list ->
                    listeners.addAll(list)
                }
            }
        }
        for (listener in listeners) {
            listener.onQueryChanged()
        }
    }

    private fun <T> withStatement(
        identifier: Int?,
        createStatement: () -> DriverStatement,
        bind: ((ValueSink) -> Unit)?,
        block: (DriverStatement) -> T
    ): T {
        // Taking the statement out of the cache gives this call sole use of it, and the removal
        // does not close it because the cache closes statements only on eviction.
        val statement = identifier?.let {
            statementCache.remove(it)
        } ?: createStatement()

        try {
            if (bind != null) bind(statement)
            return block(statement)
        } finally {
            if (identifier != null) {
                // put returns any statement cached under the same identifier in the meantime, and
                // that statement is closed. Statements without an identifier are closed after a
                // single use.
                statementCache.put(identifier, statement)?.close()
            } else {
                statement.close()
            }
        }
    }

    override fun close() {
        // evictAll closes every cached statement. Then the helper is closed if present, otherwise
        // the database is closed.
        statementCache.evictAll()
        openHelper?.close() ?: database.close()
    }

    inner class TransactionWrapper(private val parent: TransacterBase.TransactionExecutor?) :
        TransacterBase.TransactionExecutor() {
        override fun endTransaction(successful: Boolean): PagingSource.PagingResult<Unit> {
            val enclosing = parent
            // Only the outermost wrapper commits or rolls back. A nested end makes no database
            // call, and its successful flag has no effect here.
            if (enclosing == null) {
                if (successful) {
                    database.setTransactionSuccessful()
                    database.endTransaction()
                } else {
                    database.endTransaction()
                }
            }
            // The thread's current transaction becomes the parent, or null once the outermost
            // transaction ends.
            this@StatementCachingDatabase.transaction.set(enclosing)
            return PagingSource.unitResult
        }

        override fun enclosingTransaction(): TransacterBase.TransactionExecutor? {
            return parent
        }

    }

    /**
     * The helper callback is created with the schema's version. onCreate and onUpgrade wrap the
     * raw database with a cache size of 1 and run the schema's create or migrate step, passing the
     * migration callbacks through.
     */
    open class StatementCallbacks(
        private vararg val callbacks: Migration
    ) : SupportOpenHelper.Callback(DatabaseImpl.Schema.version.toInt()) {
        private val schema: DatabaseSchema<PagingSource.PagingResult<Unit>> = DatabaseImpl.Schema

        override fun onCreate(db: PlatformDatabase) {
            schema.createAction(StatementCachingDatabase(db))
        }

        override fun onUpgrade(db: PlatformDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(StatementCachingDatabase(db), oldVersion.toLong(), newVersion.toLong(),
                *callbacks)
        }
    }
}
