package landaZo.core.domain.appenum

/**
 * Toolbar type is a type of toolbar that should be rendered.
 */
enum class ToolbarType {
    /**
     * Default type
     */
    DEFAULT,

    /**
     * Toolbar depends on the brand colour.
     */
    DEPEND_ON_BRAND_COLOUR,

    /**
     * Toolbar should not be rendered
     */
    NONE
}
