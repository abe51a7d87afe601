package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

/** One A/B test group the gateway put this reader in (AbTestGroupRepository, SendEventUseCase): written from those callers. */
data class AbTestData(@SerializedName("test_name") val testName: String?, @SerializedName("group") val group: String?)
