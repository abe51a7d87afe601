/*
 * Maps a video card's provider to and from its raw string, turning unknown strings into UNKNOWN__.
 */
package unnamed

public object ProviderAdapter : x9<CardFragment.OnFacebookVideo> {
  public val providerKeys: List<String> = listOf("provider")
  override fun a(reader: hv8, customScalarAdapters: od4):
      CardFragment.OnFacebookVideo {
    var provider: SocialProvider? = null

    while(true) {
      when (reader.R1(providerKeys)) {
        // A null raw value fails the !! here; matching compares rawValue, not the enum name.
        0 -> provider = reader.P0()!!.let { rawValue -> SocialProvider.values().firstOrNull { it.rawValue == rawValue } ?: SocialProvider.UNKNOWN__ }
        else -> break
      }
    }

    // A missing provider key fails this !!.
    return CardFragment.OnFacebookVideo(
      provider = provider!!
    )
  }

  override fun b(writer: jw8, customScalarAdapters: od4, value: CardFragment.OnFacebookVideo) {
    writer.C0("provider")
    writer.d1(value.provider.rawValue)
  }
}
