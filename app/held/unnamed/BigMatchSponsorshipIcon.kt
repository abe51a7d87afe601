package unnamed

/**
 * Schema named BigMatchSponsorshipLogo with all three field sets empty.
 */
val BigMatchSponsorshipMpuConfig: TableSchema = TableSchema(
    "BigMatchSponsorshipLogo",
    EmptyFields,
    EmptyFields,
    EmptyFields,
)
