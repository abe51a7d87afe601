/*
 * Routes actor messages: a Read reloads only when the store is empty, or when it holds the very
 * error instance the reader last saw; a Read in the final state throws; an Update goes to
 * handleUpdate.
 */
package unnamed

internal class DataStoreActorHandler(private val actor: LocalDataStore<Any>) {
   suspend fun handle(item: Any?) {
      when (item) {
         is LocalDataStore.Message.Read -> {
            when (val value = actor.state.value) {
               is DataState -> {

               }

               is ErrorResult -> {
                  val lastState = item.lastState
                  // Identity (===), not equality, so a reader that saw an older error does not
                  // reload over a newer one.
                  if (value === lastState) actor.readAndInit()
               }

               EmptyState -> {
                  actor.readAndInit()
               }

               is FinalState -> error("Can't read in final state.")

               else -> {

               }
            }
         }

         is LocalDataStore.Message.Update -> {
            actor.handleUpdate(item)
         }
      }
   }
}
