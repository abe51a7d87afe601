package unnamed

/**
 * Always yields a fixed wrap-content dimension, whatever the layout state.
 */
private val WrapDimensionMeasure = { _: LayoutState -> PaddingSpec.fixed(WRAP_DIMENSION) }
