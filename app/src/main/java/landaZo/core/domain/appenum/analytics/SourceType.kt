/*
 * Analytic sources, each with an "-sdk" suffixed string; LOGIN_PAGE carries the registration
 * value.
 */
package landaZo.core.domain.appenum.analytics

/**
 * Source type for analytic
 */
internal enum class SourceType(val source: String) {
    CONVERSATION("conversation-sdk"),
    LAUNCHER("launcher-sdk"),
    MAIN_PAGE("main-page-sdk"),
    LOGIN_PAGE("registration-sdk")
}
