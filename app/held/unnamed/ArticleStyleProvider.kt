/*
 * Builds the stylesheet for article HTML from two inputs. The dark-mode flag picks the text and
 * table-stripe colors. The text size goes to helper functions that return line-height declarations
 * and rem font sizes. These values are interpolated into one raw CSS string, and a second raw
 * string that hides tables is appended. The joined text is trimmed of its common indentation and
 * wrapped in a CssStyle.
 */
package unnamed

internal class ArticleStyleProvider(
    private val source: Fetchable,
) : StyleProvider {

    /**
     * isDarkMode true selects #FFFFFF text with #343434 stripes, and false selects #292929 text
     * with #D6D6D6 stripes; primaryText also colors links, the shop button text and the hr.solid
     * border.
     */
    override fun buildStyle(
        isDarkMode: Boolean,
        textSize: TextSize,
    ): CssStyle {
        // Palette
        val darkPrimaryText = "#FFFFFF"
        val lightPrimaryText = "#292929"
        // The stripe colors reach only even rows inside tbody, through the tbody
        // tr:nth-child(even) rule.
        val darkTableStripes = "#343434"
        val lightTableStripes = "#D6D6D6"

        // Colors
        val primaryText = if (isDarkMode) darkPrimaryText else lightPrimaryText
        val tableStripesColor = if (isDarkMode) darkTableStripes else lightTableStripes
        // The value is placed alone on its own line in the body rule, with no property name before
        // it. It must therefore be a complete CSS declaration, including its trailing semicolon.
        val textLineHeight = getHtmlContentLineHeight(textSize)
        // This value gets the unit appended in the template, so the helper must return a bare
        // number; a result of 1.1 becomes font-size: 1.1rem.
        val bodyTextSize =
            getRelativeTextSize(textSize)
        // Result is not used in the stylesheet
        getVariantTextSize(textSize)


        // h2, h2.centered, h2.slideList and h2.salmonslideList all come from the same helper with
        // the same argument. Each is a separate value in its own rule, so changing one call
        // affects only that selector.
        val h2TextSize = getHeadingTextSize(textSize)
        // Result is not used in the stylesheet
        getModeTextSize(textSize)

        val h2CenteredTextSize = getHeadingTextSize(textSize)

        // h3.centered and h3.liveBlog take their sizes from the subheading helper.
        val h3CenteredTextSize = getSubheadingTextSize(textSize)

        val h2OnSlideListTextSize = getHeadingTextSize(textSize)

        val h2SalmonSlideListTextSize = getHeadingTextSize(textSize)

        // This uses the same helper as the body line height and is likewise inserted as a bare
        // declaration, here into h3.liveBlog.
        val liveBlogHr3LineHeight = getHtmlContentLineHeight(textSize)
        val liveBlogHr3TextSize = getSubheadingTextSize(textSize)
        // Results are not used in the stylesheet
        getModeTextSize(textSize)
        getModeTextSize(textSize)

        // The rules force images to scale within the content width and center them, and give links
        // an underline in the #F0705A accent. They also make YouTube iframes full width at a 16:9
        // ratio.
        val contentSafeStyle =
            """
            @import url('https://fonts.googleapis.com/css2?family=Barlow:wght@400;700&display=swap');
            img {
                display: block !important;
                margin: 0 auto;
                height: auto !important;
                max-width: 100% !important;
            }
            body {
                 margin: 0px;
                 $textLineHeight
                 font-size: ${bodyTextSize}rem;
                 background-color: transparent;
                 color: $primaryText;
                 font-family: 'Barlow', sans-serif;
            }
            a {
                color: $primaryText;
                background-color: transparent;
                text-decoration: underline;
                text-decoration-color: #F0705A;
                text-decoration-thickness: 2px;
            }
            h2 {
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                font-size: ${h2TextSize}rem;
                padding-top: 30px;
            }
            h2.centered {
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                font-size: ${h2CenteredTextSize}rem;
                text-align: center;
                max-width: 600px;
                position: relative;
            }
            h3.centered {
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                font-size: ${h3CenteredTextSize}rem;
                padding-top: 20px;
                text-align: center;
                max-width: 600px;
                position: relative;
            }
            th {
                background-color: #000000;
                color: #FFFFFF;
            }
            ul {
              list-style-type: disc;
              text-align: left;
              padding-bottom: 0px;
            }
            .row{
               clear:both
            }
            .column{
                width: 50%;
                float: left;
            }
            .column > h3 {
              margin-bottom: 5px;
            }
            .prosTable, .consTable {
                list-style-type: none;
                padding: 0;
                margin-top: 0;
            }
            .prosTable > li, .consTable > li {
                margin-top: 3px;
            }
            .prosTable > li:before {
              content: "+ ";
              text-indent: -5px;
            }
            .consTable > li:before {
              content: "- ";
              text-indent: -5px;
            }
            .shopbutton {
                background-color: transparent;
                border: 2px solid #F0705A;
                border-radius: 12px;
                color: $primaryText;
                padding: 8px;
                text-align: center;
                text-decoration: none;
                display: inline-block;
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                font-size: 16px;
                margin: 2px 2px;
                cursor: pointer;
                width:80%;
            }
            hr.solid {
              border-top: 3px solid $primaryText;
              width: 100%;
            }
            tbody tr:nth-child(even) {
                background-color: $tableStripesColor;
            }
            .slideList .number {
                color: #F0705A;
            }
            h2.slideList {
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                font-size: ${h2OnSlideListTextSize}rem;
                padding-top: 0px;
            }
            h2.salmonslideList {
                color: #F0705A;
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                font-size: ${h2SalmonSlideListTextSize}rem;
                padding-top: 20px;
            }
            h3.liveBlog {
              /* TODO font incorrect */
                font-family: 'Barlow', sans-serif;
                font-weight: bold;
                $liveBlogHr3LineHeight
                font-size: ${liveBlogHr3TextSize}rem;
                margin-bottom: -30px;
                padding-top: 30px;
            }
            iframe[src*="youtube.com"] {
                height: auto;
                width: 100%;
                aspect-ratio: 16 / 9;
            }
        """

        // Fetched, but not included in the stylesheet
        source.get()
        // This is appended after the main rules and sets display none on every table element in
        // the content.
        val adsOrClosersHtmlTag =
            """            
            table {
                display: none;
            }
            """

        // trimIndent ignores whitespace-only lines when measuring and drops blank first and last
        // lines. The rule lines share a minimum indent of 12 spaces, so selectors end up at column
        // 0 and properties keep their relative indent.
        return CssStyle((contentSafeStyle + adsOrClosersHtmlTag).trimIndent())
    }
}
