package unnamed

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Reads the served dates (ISO, `yyyy-MM-dd`) and writes them in a [Pattern]. */
class DateFormatter {
    val parser = Parser

    object Parser {
        /** Null for a value that is no date. */
        fun parse(raw: String): LocalDate? = runCatching { LocalDate.parse(raw.take(10)) }.getOrNull()
    }

    enum class Pattern(val pattern: String) {
        DD__MM__YYYY("dd.MM.yyyy"),
        EEE_DD_MMM("EEE dd MMM"),
    }

    fun format(date: LocalDate, pattern: Pattern): String = date.format(DateTimeFormatter.ofPattern(pattern.pattern))

    fun format(date: DateTime, pattern: Pattern): String = format(LocalDate.of(date.year, date.month, date.day), pattern)
}
