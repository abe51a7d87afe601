/*
 * Creates paging results for a Database, either from the database alone or from a start value, an
 * end value and any number of migrations.
 */
package unnamed

interface ScheduledActionFactory<T : ActionResult<Unit>> {
  fun createAction(context: Database): ActionResult.PagingResult

  fun createActionWithRange(context: Database, start: Long, end: Long, vararg migrations: Migration): ActionResult.PagingResult
}
