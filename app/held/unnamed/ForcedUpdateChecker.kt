/*
 * Decides from the remote forced-update config whether the app needs an update and how strongly,
 * then builds the dialog contents for that decision. getSession checks the necessary criteria
 * before the optional ones, then refines each with the system-version check and the optional
 * suggestion window. createDialog calls getSession several times, and each call re-reads the
 * config, so the calls agree only while the config stays the same.
 */
package unnamed

import android.app.Activity
import com.nornera.mobile.android.feature.forcedupdate.R
import com.nornera.mobile.kmm.core.config.model.update.UpdateDescriptionItem

class ForcedUpdateChecker(
    buildInfo: BuildInfoSupplier,
    private val configRepository: RemoteConfig,
    private val versionProvider: LabelFormatter,
    private val platformVersionProvider: SystemVersionSource,
    private val timeProvider: TimeSource,
    private val timeZoneConverter: ItemProvider2
) : ActivityBridge {
    /**
     * The version code is read once at construction, and every later check compares this fixed
     * code against the config.
     */
    private val appVersionCode = buildInfo.get().versionCode

    // An update applies when the app version is listed or below the minimum of the criteria
    override fun getSession(): UpdateRequirement = configRepository.forcedUpdateConfig()?.necessary
        ?.takeIf { appVersionCode in it.versions || appVersionCode < it.minVersion }
        ?.let { if (isSystemVersionOutdated()) UpdateRequirement.SYSTEM_OUTDATED else UpdateRequirement.NECESSARY }
        ?: configRepository.forcedUpdateConfig()?.optional
            ?.takeIf { appVersionCode in it.versions || appVersionCode < it.minVersion }
            ?.let {
                // The system check comes first, so an outdated system gives NOT_SUPPORTED even
                // when the window is open. For example, version 42 against an optional minVersion
                // of 45, on a supported system with the window closed, gives MUTED.
                when {
                    isSystemVersionOutdated() -> UpdateRequirement.NOT_SUPPORTED
                    isOptionalUpdateWindowOpen() -> UpdateRequirement.OPTIONAL
                    else -> UpdateRequirement.MUTED
                }
            }
        ?: UpdateRequirement.NOT_NEEDED

    /**
     * The description comes from the unsupportedSystem list for SYSTEM_OUTDATED and from
     * supportedSystem otherwise. When no entry matches, the matching string resource is used
     * instead.
     */
    override fun createDialog(activity: Activity): InAppUpdateDialogConfig {
        val description = if (getSession() == UpdateRequirement.SYSTEM_OUTDATED) {
            configRepository.forcedUpdateConfig()?.description?.unsupportedSystem
        } else {
            configRepository.forcedUpdateConfig()?.description?.supportedSystem
        }.findDescription()
            ?.description ?: if (getSession() == UpdateRequirement.SYSTEM_OUTDATED) {
            activity.getString(R.string.component_forceUpdate_unsupportedSystemDescription)
        } else {
            activity.getString(R.string.component_forceUpdate_description)
        }

        val actionName = if (getSession() == UpdateRequirement.SYSTEM_OUTDATED) {
            activity.getString(R.string.component_forceUpdate_actionSystem)
        } else {
            activity.getString(R.string.component_forceUpdate_updateNow)
        }

        // The third argument is true for every session except NECESSARY and SYSTEM_OUTDATED.
        return InAppUpdateDialogConfig(
            description,
            actionName,
            getSession() != UpdateRequirement.NECESSARY && getSession() != UpdateRequirement.SYSTEM_OUTDATED,
            getSession()
        )
    }

    /**
     * An entry matches when its code equals the lowercase version label and its description is
     * non-empty. A null list or no match gives null.
     */
    private fun List<UpdateDescriptionItem>?.findDescription() = this?.find { version ->
        version.code == versionProvider.resolveName(LetterCase.Lowercase) && !version.description.isNullOrEmpty()
    }

    private fun isOptionalUpdateWindowOpen(): Boolean {
        val timeSinceUpdate = timeProvider.currentTime()
            .let(timeZoneConverter::elapsedSince)
            .days
        // A missing frequency counts as 0, so the window opens whenever the elapsed day count is
        // zero or more. With a frequency of 3 and 2 elapsed days, the window stays closed.
        val suggestionFrequency = configRepository.forcedUpdateConfig()?.config?.suggestUpdateFrequencyInDays ?: 0

        return timeSinceUpdate >= suggestionFrequency
    }

    private fun isSystemVersionOutdated(): Boolean {
        val minAllowedSystem = configRepository.forcedUpdateConfig()?.config?.minimalSupportedSystemVersion

        // When no minimum is configured, the system is never treated as outdated.
        return minAllowedSystem != null && platformVersionProvider.current() < minAllowedSystem
    }
}
