/*
 * Runs one of two setups chosen by kind. Kind 0 fills an SpConfigDataBuilder with account and
 * property values, the public campaigns environment, a 5000 message timeout and the GDPR campaign.
 * Any other kind registers four components on a DependencyModule, with each constructor argument
 * resolved through get().
 */
package unnamed

import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType

internal class ModuleInitializer(private val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // The cast throws ClassCastException if kind 0 is paired with any other argument type.
        val builder = p1 as SpConfigDataBuilder
        builder.apply {
          accountId = 0
          propertyId = 0
          propertyName = "example.android"
          campaignsEnv = CampaignsEnv.PUBLIC
          messageTimeout = 5000L
          +CampaignType.GDPR
        }
      }
      else -> {
        // The same applies here: every kind other than 0 expects a DependencyModule.
        val module = p1 as DependencyModule
        module.single {
          TargetingProvider(get(), get(), get(), get())
        }
        module.factory {
          DefaultContentLoader(get(), get())
        }
        module.factory {
          DefaultEventStore(get(), get(), get(), get(), get())
        }
        module.single {
          DefaultEventReporter(get(), get())
        }
      }
    }
  }
}
