/*
 * Exposes one edition through a state flow built at construction; update and clear leave it
 * unchanged, and isSupported accepts any content type.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

class EditionFeedSource(edition: Edition) : Policy() {

    override val stateFlow: MutableStateFlow<DataSource<List<FeedItem>>> =
        MutableStateFlowFactory.create(
            value = StateFactory3.create(data = edition)
        )

    /**
     * The flow keeps the constructor's edition, because editions passed here are dropped.
     */
    override fun update(edition: Edition) { // do nothing
    }

    override fun itemsFor(contentType: String): List<FeedItem> {
        return DefinitionOptions.emptyList()
    }

    override fun clear(contentType: String) {
        // do nothing
    }

    override fun isSupported(contentType: String): Boolean = true
}
