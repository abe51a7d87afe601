/*
 * A ConfigRecord for "TeamPageCompetition" with empty id fields, key extractors and conditional
 * fields.
 */
package unnamed

internal val teamPageCompetitionType = ConfigRecord(
    typeName = "TeamPageCompetition",
    idFields = DefinitionOptions.empty,
    keyExtractors = DefinitionOptions.empty,
    conditionalFields = DefinitionOptions.empty
)
