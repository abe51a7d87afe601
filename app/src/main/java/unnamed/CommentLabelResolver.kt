/*
 * Looks up the display config for a comment's labels. It finds the comment's section in the
 * supplied map and returns the config whose id equals the comment's first label id. Only the first
 * label is ever considered.
 */
package unnamed

import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig

object CommentLabelResolver {

    @JvmStatic
    fun findLabelConfig(sectionToCommentLabelsConfigMap: Map<String, CommentLabelsConfig>,
                        commentLabels: CommentLabels
    ): CommentLabelConfig? {
        val section = commentLabels.section
        val labelIds = commentLabels.ids

        var firstLabelId: String? = null
        var commentLabelsConfig: CommentLabelsConfig? = null
        var result: CommentLabelConfig? = null

        //check if label is in provided section and if matching section label config is set
        if (section.isNullOrEmpty()) {
            return null
        }

        if (labelIds.isNullOrEmpty()) {
            return null
        } else {
            firstLabelId = labelIds.get(0)
        }

        // A section with no entry in the map leaves commentLabelsConfig null, so the result stays
        // null.
        commentLabelsConfig = sectionToCommentLabelsConfigMap.get(section)

        //check for label config with same id
        if (commentLabelsConfig != null) {
            for (entry in commentLabelsConfig.labelConfigs) {
                // If several configs share this id, the earliest one in labelConfigs wins.
                if (entry.id == firstLabelId) {
                    result = entry
                    break
                }
            }
        }
        return result
    }
}
