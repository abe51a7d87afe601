/*
 * Defines two queries on PredictionEntity run through the DatabaseDriver: one checks whether a
 * uuid exists, and the other selects every row whose uuid is in a given list. Both add and remove
 * their listeners on the driver for the PredictionEntity table.
 */
package unnamed

public class PredictionQueries(
  driver: DatabaseDriver,
) : TransactionExecutor(driver) {
  public inner class IsPredictorVotedQuery<out T : Any>(
    public val uuid: String,
    mapper: (ResultCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Passes a fixed number and a count of one parameter, binding uuid at index 0; the statement
     * yields a single EXISTS value.
     */
    override fun <R> execute(
      function: (ResultCursor) -> TransactionResult<R>,
    ): TransactionResult<R> =
        driver.executeQuery(1_527_067_150, """SELECT EXISTS(SELECT 1 FROM PredictionEntity WHERE uuid=?)""",
        function, 1) {
      bindString(0, uuid)
    }

    override fun addListener(listener: QueryChangeListener) {
      driver.addListener(arrayOf("PredictionEntity"), listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener(arrayOf("PredictionEntity"), listener)
    }

    override fun toString(): String = "PredictionEntities.sq:isPredictorVoted"
  }

  public inner class VotedPredictorsForUuidsQuery<out T : Any>(
    uuids: ArrayList<String>,
    mapper: (ResultCursor) -> T,
  ) : Query<T>(mapper) {
    public val uuids: Collection<String> = uuids

    override fun <R> execute(
      function: (ResultCursor) -> TransactionResult<R>,
    ): TransactionResult<R> {
      // The placeholder list comes from createArguments for the current size, so null is passed
      // instead of a fixed number. Three uuids, for example, are bound at indexes 0 to 2.
      val uuidsIndexes = createArguments(uuids.size)
      return driver.executeQuery(null, "SELECT * FROM PredictionEntity WHERE uuid IN " + uuidsIndexes, function,
          uuids.size) {
        uuids.forEachIndexed { index, uuid ->
          bindString(index, uuid)
        }
      }
    }

    override fun addListener(listener: QueryChangeListener) {
      driver.addListener(arrayOf("PredictionEntity"), listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener(arrayOf("PredictionEntity"), listener)
    }

    override fun toString(): String = "PredictionEntities.sq:getVotedPredictorsForUuids"
  }
}
