/*
 * Stores and reads BloomFilterData records in the bloom_filter table. Each public suspend method
 * hands its work to RoomTransactions: writes go through execute with a Callable, and reads go
 * through query with a prepared RoomSqlQuery and a fresh CancellationSignal. The statement objects
 * are created once per instance and reused across calls. The single-row update and delete take a
 * statement with acquire, bind it, run it inside an explicit transaction on the database, and then
 * hand it back with release.
 */
package unnamed

import android.os.CancellationSignal

import com.liveramp.ats.model.BloomFilterData

import java.util.concurrent.Callable

class BloomFilterDaoImpl(private val database: RoomDatabaseRef) : BloomFilterRepository {
    /**
     * Writes one BloomFilterData as a full row, so the bind positions below must follow the twelve
     * columns in the order the query lists them.
     */
    private val insertAdapter = object : StatementWriter<BloomFilterData>(database) {
        override fun createQuery(): String {
            // With INSERT OR REPLACE, SQLite deletes any existing row that conflicts on a unique
            // constraint and inserts this one, instead of failing.
            return "INSERT OR REPLACE INTO `bloom_filter` (`dealId`,`filePath`,`dealName`,`status`,`version`,`expiryDate`,`salt`,`inputSize`,`sizeInBytes`,`dateCreated`,`accuracy`,`creator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(
            statement: TimeoutPolicy,
            value: BloomFilterData,
        ) {
            // A null field is bound as SQL NULL and any other value is bound as itself.
            // Placeholders are 1-based and follow the column list, so dealId is 1 and creator is
            // 12.
            if (value.dealId == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, value.dealId)
            }
            if (value.filePath == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, value.filePath)
            }
            if (value.dealName == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, value.dealName)
            }
            if (value.status == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, value.status)
            }
            if (value.version == null) {
                statement.bindNull(5)
            } else {
                // version and inputSize are widened to Long for bindLong, while accuracy goes
                // through bindDouble.
                statement.bindLong(5, value.version!!.toLong())
            }
            if (value.expiryDate == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, value.expiryDate!!)
            }
            if (value.salt == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, value.salt)
            }
            if (value.inputSize == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, value.inputSize!!.toLong())
            }
            if (value.sizeInBytes == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, value.sizeInBytes!!)
            }
            if (value.dateCreated == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, value.dateCreated!!)
            }
            if (value.accuracy == null) {
                statement.bindNull(11)
            } else {
                statement.bindDouble(11, value.accuracy!!)
            }
            if (value.creator == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, value.creator)
            }
        }
    }
    private val updateAdapter = object : UpdateAdapterBase<BloomFilterData>(database) {
        override fun createQuery(): String {
            // The query has thirteen placeholders: twelve new column values and, last, the dealId
            // that selects the row. OR ABORT makes a constraint violation fail the statement.
            return "UPDATE OR ABORT `bloom_filter` SET `dealId` = ?,`filePath` = ?,`dealName` = ?,`status` = ?,`version` = ?,`expiryDate` = ?,`salt` = ?,`inputSize` = ?,`sizeInBytes` = ?,`dateCreated` = ?,`accuracy` = ?,`creator` = ? WHERE `dealId` = ?"
        }
    }
    /**
     * Each SharedStatement wraps one fixed SQL string, and callers must acquire, bind, run and
     * release it in that order.
     */
    private val updateFilePathStatement = object : SharedStatement(database) {
        override fun createQuery(): String {
            // Placeholder 1 is the new filePath and placeholder 2 is the dealId of the row to
            // change.
            return "UPDATE bloom_filter SET filePath = ? WHERE bloom_filter.dealId = ?"
        }
    }
    private val deleteByDealStatement = object : SharedStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM bloom_filter WHERE bloom_filter.dealId = ?"
        }
    }
    private val deleteAllStatement = object : SharedStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM bloom_filter"
        }
    }
    override suspend fun loadFilter(): List<BloomFilterData> {
        return RoomTransactions.execute(
            database, TransactionCallable(this)
        )
    }

    override suspend fun saveFilter(): List<BloomFilterData> {
        // The first argument matches the number of ? placeholders in the SQL: 0 here, and 1 in
        // findEntry.
        val temp = RoomSqlQuery.acquire(0, "SELECT * FROM bloom_filter")
        // A new signal is created per call and is only handed to the query; nothing here calls
        // cancel on it.
        val cancellationSignal = CancellationSignal()
        return RoomTransactions.query(
            database,
            cancellationSignal,
            AllFiltersQueryCallable(
                this, temp
            )
        )
    }

    /**
     * The insert itself is done by InsertFilterCallable, which receives this DAO and the record.
     */
    override suspend fun uploadFilter(data: BloomFilterData) {
        RoomTransactions.execute(
            database,
            InsertFilterCallable(
                this, data
            )
        )
        return
    }

    override suspend fun addEntry(dealId: String, filePath: String) {
        RoomTransactions.execute(
            database,
            Callable {
                // release sits in the finally block, so the shared statement is handed back even
                // when running it throws.
                val acquired = updateFilePathStatement.acquire()
                if (filePath == null) {
                    acquired.bindNull(1)
                } else {
                    acquired.bindString(1, filePath)
                }
                if (dealId == null) {
                    acquired.bindNull(2)
                } else {
                    acquired.bindString(2, dealId)
                }
                // setTransactionSuccessful is reached only if getRetryCount returns normally,
                // while endTransaction runs either way.
                database.beginTransaction()
                try {
                    acquired.getRetryCount()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    updateFilePathStatement.release(acquired)
                }
                return@Callable
            })
    }

    /**
     * Returns the rows whose dealId equals the given id, read through FiltersByDealQueryCallable.
     */
    override suspend fun findEntry(dealId: String): List<BloomFilterData> {
        val temp1: RoomSqlQuery = RoomSqlQuery.acquire(
            1,
            "SELECT * FROM bloom_filter WHERE bloom_filter.dealId = ?"
        )
        if (dealId == null) {
            temp1.bindNull(1)
        } else {
            temp1.bindString(1, dealId)
        }
        val cancellationSignal = CancellationSignal()
        return RoomTransactions.query(
            database,
            cancellationSignal,
            FiltersByDealQueryCallable(
                this, temp1
            )
        )
    }

    /**
     * Follows the same acquire, bind, transaction and release sequence as addEntry, with the
     * dealId as the only placeholder.
     */
    override suspend fun removeEntry(dealId: String) {
        RoomTransactions.execute(
            database,
            Callable {
                val acquired = deleteByDealStatement.acquire()
                if (dealId == null) {
                    acquired.bindNull(1)
                } else {
                    acquired.bindString(1, dealId)
                }
                database.beginTransaction()
                try {
                    acquired.getRetryCount()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    deleteByDealStatement.release(acquired)
                }
                return@Callable
            })
    }
}
