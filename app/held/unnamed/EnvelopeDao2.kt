/*
 * Gives suspend access to the envelope table. The constructor builds the insert and update
 * adapters and the shared delete statements once, against one database. Each write method wraps
 * this DAO and its argument in a call object that RoomCoroutines runs, while getFirst builds a
 * fresh query on every call.
 */
package unnamed

import android.os.CancellationSignal
import com.liveramp.ats.model.EnvelopeData

public class EnvelopeDao_Impl(
  __db: RoomDatabase,
) : EnvelopeDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfEnvelopeData: EnvelopeInsertAdapter

  public val __updateAdapterOfEnvelopeData: EnvelopeUpdateAdapter

  public val __preparedStmtOfDeleteById: DeleteEnvelopeByIdQuery

  public val __preparedStmtOfDeleteAll: DeleteAllEnvelopesQuery
  init {
    this.__db = __db
    this.__insertAdapterOfEnvelopeData = EnvelopeInsertAdapter(__db)
    this.__updateAdapterOfEnvelopeData = EnvelopeUpdateAdapter(__db)
    this.__preparedStmtOfDeleteById = DeleteEnvelopeByIdQuery(__db)
    // built but never kept
    DeleteEnvelopeByUserIdQuery(__db)
    this.__preparedStmtOfDeleteAll = DeleteAllEnvelopesQuery(__db)
  }

  public override suspend fun insert(envelope: EnvelopeData): Unit = RoomCoroutines.execute(__db,
      InsertEnvelopeCall(this, envelope))

  public override suspend fun update(envelope: EnvelopeData): Unit = RoomCoroutines.execute(__db,
      UpdateEnvelopeCall(this, envelope))

  public override suspend fun deleteById(envelopeId: Long): Unit = RoomCoroutines.execute(__db,
      DeleteEnvelopeByIdCall(this, envelopeId))

  public override suspend fun deleteAll(): Unit = RoomCoroutines.execute(__db,
      DeleteAllEnvelopesCall(this))

  /**
   * Reads at most one row because of LIMIT 1. With no ORDER BY, SQLite decides which row is
   * picked.
   */
  public override suspend fun getFirst(): EnvelopeData? {
    val _sql: String = "SELECT * FROM envelope LIMIT 1"
    // The statement is acquired with 0 bind arguments, matching the parameterless SQL.
    val _statement: RoomQuery = RoomQuery.acquire(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal,
        GetFirstEnvelopeCall(this, _statement))
  }
}
