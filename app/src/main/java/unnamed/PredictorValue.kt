package unnamed

/**
 * The match page's predictor row (PageItem.Predictor). Written from its caller, which names the type only.
 */
class PredictorValue
