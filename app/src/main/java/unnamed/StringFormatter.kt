package unnamed

@Keep
fun interface StringFormatter {
    fun format(time: TimestampMilliseconds): String
}
