/*
 * Holds a settings provider that must be assigned before any read.
 */
package unnamed

class SettingsHolder2 : BaseState() {
    lateinit var settings: ModifierNodeProvider
}
