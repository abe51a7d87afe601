package unnamed

/**
 * Schema named FacebookVideo with all three field sets empty.
 */
val FacebookVideoMpuConfig: TableSchema = TableSchema(
    "FacebookVideo",
    EmptyFields,
    EmptyFields,
    EmptyFields,
)
