/*
 * Wraps a DateSelectionViewModel as a one-argument function, so invoking it with a CommonDate
 * calls changeDates on that view model.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ChangeDatesReference(receiver: DateSelectionViewModel) :
  FunctionReferenceImpl(1, receiver, DateSelectionViewModel::class.java, "changeDates", "changeDates(Lcom/nornera/mobile/kmm/core/common/date/CommonDate;)V", 0),
  Function1<CommonDate, Unit> {
  override fun invoke(p1: CommonDate) {
    (this.receiver as DateSelectionViewModel).changeDates(p1)
  }
}
