/*
 * Holds one AppealApi as appealService; internal limits its use to this module.
 */
package unnamed

internal class AppealHolder(val appealService: AppealApi)
