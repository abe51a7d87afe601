/*
 * Holds a single HolderConfig, exposed as a read-only property.
 */
package unnamed

class ConfigHolder2(val config: HolderConfig)
