/*
 * Formats every trigger type as an empty string.
 */
package unnamed

class EmptyStringProvider : MessageFormatter {
    override fun format(triggerType: TriggerType): String = ""
}
