/*
 * Apollo query that fetches one page of a team page's video archive. It holds the five variables,
 * supplies the operation text and a fixed id, and hands variable writing and response parsing to
 * generated adapters. The root field links the response to the generated selection tree. equals
 * and hashCode cover all five variables, so two instances built with the same arguments count as
 * the same query.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import unnamed.OptionFlags as OptionFlagsInput
import unnamed.TeamPageJsonAdapter as GetVideosArchiveForTeamQueryDataAdapter
import com.apollographql.apollo3.api.Optional

class GetVideosArchiveForTeamQuery(
   country: String,
   edition: String,
   val pageNumber: Int,
   val id: String,
   val optionFlags: Optional<OptionFlagsInput>
) : Query<GetVideosArchiveForTeamQuery.Data> {
   /**
    * country and edition are kept as Any, matching the CountryScalar and EditionScalar custom
    * types declared in the document.
    */
   val country: Any = country

   val edition: Any = edition

   /**
    * Wraps the generated data adapter as an object adapter with buffering turned off.
    */
   override fun adapter(): Adapter<Data> = GetVideosArchiveForTeamQueryDataAdapter.obj(false)

   override fun id(): String = "15e2f2cc85accc3868c15860b8698accf412e841add9972219c9d7ce27cacba0"

   /**
    * Asks for teamPage's videosArchive at pageNumber and expands it through paginatedNewsFragment,
    * which nests card, image, tag and author fragments; when optionFlags is omitted it defaults to
    * bettingContentAllowed true.
    */
   override fun document(): String =
         "query GetVideosArchiveForTeam(\$country: CountryScalar!, \$edition: EditionScalar!, \$pageNumber: Int!, \$id: String!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { teamPage(country: \$country, edition: \$edition, id: \$id, optionFlags: \$optionFlags) { videosArchive(pageNumber: \$pageNumber) { ...paginatedNewsFragment } } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment paginatedNewsFragment on PaginatedCardGroup { news { cards { ...cardFragment disqusThreadId __typename } headline link { id pageType url slug __typename } } }"

   /**
    * Variable writing is delegated to the generated variables adapter, which reads this instance's
    * fields.
    */
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      GetVideosArchiveForTeamQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
   }

   /**
    * The root selection is named data on the QUERY type and built from the generated selections.
    */
   override fun rootField(): CompiledField = CompiledField.Builder("data", QUERY)
         .selections(GetVideosArchiveForTeamQuerySelections.root)
         .build()

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is GetVideosArchiveForTeamQuery) {
         return false
      }
      if (country != other.country) {
         return false
      }
      if (edition != other.edition) {
         return false
      }
      if (pageNumber != other.pageNumber) {
         return false
      }
      if (id != other.id) {
         return false
      }
      if (optionFlags != other.optionFlags) {
         return false
      }
      return true
   }

   override fun name(): String = "GetVideosArchiveForTeam"

   /**
    * Uses the same five fields as equals with the multiply-by-31 scheme, so equal queries always
    * hash alike.
    */
   override fun hashCode(): Int {
      var result = country.hashCode()
      result = result * 31 + edition.hashCode()
      result = result * 31 + pageNumber.hashCode()
      result = result * 31 + id.hashCode()
      return result * 31 + optionFlags.hashCode()
   }

   override fun toString(): String =
         "GetVideosArchiveForTeamQuery(country=$country, edition=$edition, pageNumber=$pageNumber, id=$id, optionFlags=$optionFlags)"

   /**
    * Parsed response: teamPage is required, but its videosArchive is nullable, so callers must
    * handle its absence.
    */
   data class Data(
      val teamPage: TeamPage
   ) : Query.Data

   data class TeamPage(
      val videosArchive: VideosArchive?
   )

   data class VideosArchive(
      val paginatedNewsFragment: PaginatedNewsFragment
   )
}
