/*
 * Drains the queued keyboard commands in one pass, folding them into at most one show or hide call
 * plus input restarts on the input method manager, then empties the queue.
 */
package unnamed

class KeyboardStateUpdater(val target: KeyboardState) : Runnable {

   override fun run() {
      this.target.pendingCallback = null
      val imeVisible = Ref<Boolean?>()
      val restartNeeded = Ref<Boolean?>()
      val changeQueue = this.target.commandQueue
      val size = changeQueue.size
      // Replays the queued commands so that only the last effective state is applied.
      if (size > 0) {
         val content = changeQueue.content
         var index = 0

         do {
            val event = content[index] as KeyboardEvent
            // Ordinal 0 sets both flags true and 1 sets both false. Ordinals 2 and 3 only pick
            // show or hide, and are skipped once a 1 has been seen. Example: queue [1, 2] leaves
            // both false, giving hide then restart.
            when (event.ordinal) {
               0 -> {
                  imeVisible.value = true
                  restartNeeded.value = true
               }
               1 -> {
                  imeVisible.value = false
                  restartNeeded.value = false
               }
               2, 3 -> if (imeVisible.value != false) {
                  restartNeeded.value = event === KeyboardEvent.ShowKeyboard
               }
            }
            index++
         } while (index < size)
      }

      changeQueue.clear()
      val inputMethodManager = this.target.inputMethodManager
      // A restart comes before showing after a command 0 and after hiding after a command 1; with
      // neither queued, no restart happens.
      if (imeVisible.value == true) {
         inputMethodManager.restartInput2()
      }
      val show = restartNeeded.value
      if (show != null) {
         if (show) {
            inputMethodManager.showSoftInput()
         } else {
            inputMethodManager.hideSoftInput()
         }
      }
      if (imeVisible.value == false) {
         inputMethodManager.restartInput2()
      }
   }
}
