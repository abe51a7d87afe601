package unnamed

/**
 * Default selections shared by the compiled operations.
 */
internal object GraphQlConstants {

  /** Selection that only requests the `__typename` field. */
  val TYPENAME_FIELDS = listOf("__typename")
}
