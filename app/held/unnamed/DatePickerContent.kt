/*
 * Supplies the body of a date-picker dialog as a function of scope, composer and change flags. It
 * turns the selected CalendarDate into a LocalDate, reads the title string and builds a
 * ThemedColorSpec from the min and max millis. It then hands DatePicker a remembered day-selection
 * callback, with the mode toggle off.
 */
package unnamed

import java.time.LocalDate
import androidx.compose.runtime.Composer
import com.nornera.mobile.android.feature.sportsdata.ui.R

internal class DatePickerContent(
    private val selectedDate: CalendarDate,
    private val onDateSelected: (CalendarDate) -> Unit,
    private val onDismiss: () -> Unit,
    private val minMillis: Long,
    private val maxMillis: Long,
) : TriFunction<DatePickerScope, Composer, Int, Unit> {
    override fun apply(
        it: DatePickerScope,
        composer: Composer,
        changed: Int,
    ) {
        val localDate =
            with(selectedDate) {
                LocalDate.of(year, month, day)
            }
        val title = ResourceHelper.getString2(R.string.page_livescores_selectDate, composer)
        val dateSelectableProvider = ThemedColorSpec(minMillis, composer, maxMillis)

        // The selection callback is remembered until the date or one of the callbacks changes.
        composer.startReplaceGroup(93816372)
        // Non-short-circuit `or` makes all three changed calls run on every composition, so each
        // stored comparison stays current; any true result rebuilds the lambda, otherwise the
        // stored one is reused.
        val invalid =
            composer.changed(selectedDate) or composer.changed(onDateSelected) or composer.changed(onDismiss)
        var onShowDayAsSelected = composer.rememberedValue()
        if (invalid || onShowDayAsSelected === Composer.Empty) {
            onShowDayAsSelected = { date: LocalDate ->
                val picked = CalendarDate(date.year, date.monthValue, date.dayOfMonth)
                if (picked != selectedDate) {
                    // Picking the day already selected skips this call, and the dialog is still
                    // dismissed below.
                    onDateSelected(picked)
                }
                onDismiss()
            }
            composer.updateRememberedValue(onShowDayAsSelected)
        }
        composer.endReplaceGroup()

        // rememberedValue is untyped, so the stored lambda is cast back to its function type here.
        @Suppress("UNCHECKED_CAST")
        DatePicker(
            scope = it,
            localDate = localDate,
            title = title,
            dateSelectableProvider = dateSelectableProvider,
            showModeToggle = false,
            onShowDayAsSelected = onShowDayAsSelected as (LocalDate) -> Unit,
            composer = composer,
        )
    }
}
