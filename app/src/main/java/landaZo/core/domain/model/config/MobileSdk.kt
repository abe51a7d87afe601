/*
 * Holds the mobile SDK's configuration flags, URLs, limits and nested ad settings in one value
 * object that Android can pass between components as a Parcel. writeToParcel flattens the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back positionally into the
 * constructor, so the two sequences must stay in lockstep. The nested AdsWebViewConfig and
 * PubmaticConfig are written inline by their own writeToParcel and rebuilt by their own CREATOR in
 * the same stream.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.data.remote.model.config.ShareButtonStyle

data class MobileSdk (
  val isEnabled: Boolean,
  val locale: String? = null,
  val isRealTimeEnabled: Boolean = false,
  val isBlitzEnabled: Boolean = false,
  @get:JvmName("isTypingEnabled")
  var isTypingEnabled: Boolean = false,
  val isProfileEnabled: Boolean = false,
  val disableInterstitialOnLogin: Boolean = false,
  val configValidationTimeSeconds: Long,
  val openWebWebsiteUrl: String,
  val openWebPrivacyUrl: String,
  val openWebTermsUrl: String,
  val adsWebViewConfig: AdsWebViewConfig? = null,
  val isSocialLoginEnabled: Boolean,
  val isWebAdsEnabled: Boolean = false,
  val isPostGifEnabled: Boolean = true,
  val isInterstitialEnabled: Boolean = false,
  val isPreConversationBannerEnabled: Boolean = false,
  val appPlayStoreUrl: String = "",
  val pubmaticConfig: PubmaticConfig,
  val disableAdsForSubscribers: Boolean = false,
  val shouldShowCommentCounter: Boolean,
  val commentCounterCharactersLimit: Int,
  val reportReasonsSupport: Boolean,
  val shouldShowReportReasonsCounter: Boolean,
  val reportReasonsCounterMaxLength: Int,
  val isCrashCatchToolEnabled: Boolean = true,
  val shareButtonStyle: ShareButtonStyle,
  val isLoginUIEnabled: Boolean = false
) : Parcelable {
  /**
   * Zero means no special content, such as file descriptors, is declared for this parcel.
   */
  override fun describeContents(): Int = 0
  /**
   * Booleans are stored as int 1 or 0. Adding or moving a field means changing both this method
   * and createFromParcel at the same position, or every later read picks up the wrong value.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (isEnabled) 1 else 0)
    out.writeString(locale)
    out.writeInt(if (isRealTimeEnabled) 1 else 0)
    out.writeInt(if (isBlitzEnabled) 1 else 0)
    out.writeInt(if (isTypingEnabled) 1 else 0)
    out.writeInt(if (isProfileEnabled) 1 else 0)
    out.writeInt(if (disableInterstitialOnLogin) 1 else 0)
    out.writeLong(configValidationTimeSeconds)
    out.writeString(openWebWebsiteUrl)
    out.writeString(openWebPrivacyUrl)
    out.writeString(openWebTermsUrl)
    // Writes a 1 marker before the nested config, or a lone 0 when it is null, so the reader knows
    // whether to parse one.
    adsWebViewConfig?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)
    out.writeInt(if (isSocialLoginEnabled) 1 else 0)
    out.writeInt(if (isWebAdsEnabled) 1 else 0)
    out.writeInt(if (isPostGifEnabled) 1 else 0)
    out.writeInt(if (isInterstitialEnabled) 1 else 0)
    out.writeInt(if (isPreConversationBannerEnabled) 1 else 0)
    out.writeString(appPlayStoreUrl)
    // This config has no presence marker because the property is non-null.
    pubmaticConfig.writeToParcel(out, flags)
    out.writeInt(if (disableAdsForSubscribers) 1 else 0)
    out.writeInt(if (shouldShowCommentCounter) 1 else 0)
    out.writeInt(commentCounterCharactersLimit)
    out.writeInt(if (reportReasonsSupport) 1 else 0)
    out.writeInt(if (shouldShowReportReasonsCounter) 1 else 0)
    out.writeInt(reportReasonsCounterMaxLength)
    out.writeInt(if (isCrashCatchToolEnabled) 1 else 0)
    // The enum is stored by its constant name, so any name not found in ShareButtonStyle makes
    // valueOf throw when the parcel is read.
    out.writeString(shareButtonStyle.name)
    out.writeInt(if (isLoginUIEnabled) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MobileSdk> {
    /**
     * Arguments follow the write order exactly, and the non-null strings use !!, so a null read
     * there throws. For example, a 0 marker after the three URLs gives adsWebViewConfig = null,
     * and the next int becomes isSocialLoginEnabled.
     */
    override fun createFromParcel(parcel: Parcel): MobileSdk =
      MobileSdk(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AdsWebViewConfig.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        PubmaticConfig.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        ShareButtonStyle.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
      )

    /**
     * Parcelable.Creator requires this for typed arrays, and every entry starts as null.
     */
    override fun newArray(size: Int): Array<MobileSdk?> = arrayOfNulls(size)
  }
}
