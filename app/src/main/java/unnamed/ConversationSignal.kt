package unnamed

import androidx.lifecycle.MutableLiveData

/** A cached conversation's changes, for its observers. */
class ConversationSignal<T> : MutableLiveData<T>()
