package unnamed

/** The schema's match prediction type, kept as served. */
@JvmInline
value class PredictionType(val rawValue: String)
