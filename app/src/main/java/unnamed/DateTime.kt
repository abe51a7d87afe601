package unnamed

/** A date and time of day to the second, as SystemDateProvider builds it and takes it apart (year, month, day first). */
data class DateTime(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int, val second: Int)
