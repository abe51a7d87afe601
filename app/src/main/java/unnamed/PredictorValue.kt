package unnamed

/**
 * The match page's predictor row (PageItem.Predictor), which names the type only.
 */
class PredictorValue
