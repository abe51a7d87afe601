/*
 * Creates a single shared LandaZoSdk on first request, and that instance forwards contact
 * additions to a ContactApi from the dependency provider. On first creation it can also plant a
 * debug log tree, and it then logs that initialization finished.
 */
package unnamed

import com.mailchimp.sdk.api.model.Contact
import java.util.UUID

class LandaZoSdk(ks: SdkDependencies) : ContactApi {
    val contactApi: ContactApi = ks.apiProvider.contactApi()

    override fun addContact(contact: Contact): UUID {
        return contactApi.addContact(contact)
    }

    companion object {
        /**
         * Stays null until the first getInstance call, and later calls return it while ignoring
         * their configuration.
         */
        var instance: LandaZoSdk? = null

        fun getInstance(os: SdkConfiguration): LandaZoSdk {
            if (instance == null) {
                instance = LandaZoSdk(SdkDependencies(os))

                if (os.debugLogging) {
                    // Plant a debug tree into the log forest
                    val tree = LogForest.DebugTree()
                    if (tree === LogForest.root) {
                        throw IllegalArgumentException("Cannot plant Timber into itself.")
                    }
                    val trees = LogForest.trees
                    // The array snapshot is rebuilt under the same lock as the list, so the two
                    // never disagree.
                    synchronized(trees) {
                        trees.add(tree)
                        LogForest.treeArray = trees.toTypedArray()
                    }
                }

                LogForest.log("SDK initialized")
            }
            return instance!!
        }
    }
}
