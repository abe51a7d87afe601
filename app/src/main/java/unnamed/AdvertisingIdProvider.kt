package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device's advertising id (Play services), null where it can't be had: SendEventUseCase's adProvider. */
class AdvertisingIdProvider(private val context: Context) : AdIdProvider {
    override fun getAdId(): String? = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
}
