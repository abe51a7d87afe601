/*
 * Plain holder for one ImageUrlProvider, exposed as config.
 */
package unnamed

class ConfigHolder4(val config: ImageUrlProvider)
