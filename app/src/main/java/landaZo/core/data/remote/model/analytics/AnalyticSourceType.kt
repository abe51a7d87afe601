package landaZo.core.data.remote.model.analytics

import landaZo.core.domain.appenum.analytics.SourceType

/** The component a BI event comes from (AnalyticEvent.componentName): the analytics source type. */
internal typealias AnalyticSourceType = SourceType
