/*
 * Holds one shared LandaZoFeature named PageSocial, built with EmptyArguments for all three
 * arguments.
 */
package unnamed

internal object PageSocialHolder {

    val pageSocialFeature: LandaZoFeature =
        LandaZoFeature("PageSocial", EmptyArguments, EmptyArguments, EmptyArguments)
}
