/*
 * Maps a sponsor DTO node to the domain Sponsor, wrapping logo URLs in ImageUrl and choosing the
 * logo position.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.domain.common.Sponsor

internal object SponsorMapper {

    fun toSponsor(sponsorDTO: SponsorDto.SponsorNode): Sponsor {
        val sponsorText = sponsorDTO.sponsorText
        // Only AFTER maps to After; every other text position gives Before.
        val sponsorLogoPosition = when (sponsorDTO.textPosition) {
            SponsorTextPosition.AFTER -> Sponsor.LogoPosition.After
            else -> Sponsor.LogoPosition.Before
        }
        // The URL is null if any link in the logo chain is null.
        val sponsorDarkImage = sponsorDTO.logo?.dark?.url?.let(::ImageUrl)
        val sponsorLightImage = sponsorDTO.logo?.light?.url?.let(::ImageUrl)
        val link = sponsorDTO.urlLink?.url

        // Each image falls back to the other, so a light-only logo serves both themes. Both stay
        // null only when neither URL exists.
        return Sponsor(
            sponsorText = sponsorText,
            sponsorLogoPosition = sponsorLogoPosition,
            sponsorDarkImage = sponsorDarkImage ?: sponsorLightImage,
            sponsorLightImage = sponsorLightImage ?: sponsorDarkImage,
            link = link
        )
    }
}
