package unnamed

/** Default text layout callback that does nothing. */
class ClickableTextNoOp : (ScaleState) -> Unit {
    override fun invoke(result: ScaleState) = Unit

    companion object {
        /**
         * One shared instance serves as the default, so no callback is allocated per call.
         */
        val noOpCallback = ClickableTextNoOp()
    }
}
