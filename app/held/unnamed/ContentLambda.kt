package unnamed

public object ContentLambda : LambdaBase(3), TriFunction<Function2<Composer, Int, Unit>, Composer, Number, Unit> {
  override operator fun invoke(`$content`: Function2<Composer, Int, Unit>, `$composer`: Composer, `$changed`: Number) {
    var `$dirty`: Int = `$changed`.toInt()
    // If the caller did not report the content's state, compare it here and record changed (4) or
    // unchanged (2).
    if ((`$dirty` and 0b0110) == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(`$content`)) 0b0100 else 0b0010
    }
    // The content is only skipped when nothing changed and the composer is skipping.
    if ((`$dirty` and 0b10011) != 0b10010 || !`$composer`.isSkipping()) {
      // Only the content's own state bits are passed on.
      `$content`.invoke(`$composer`, `$dirty` and 0b1110)
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
