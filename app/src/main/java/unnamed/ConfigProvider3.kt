/*
 * Adds nothing to ViewController and only gives that contract another name.
 */
package unnamed

interface ConfigProvider3 : ViewController {
}
