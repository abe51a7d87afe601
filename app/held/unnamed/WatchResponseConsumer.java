/*
 * Hands each change it receives to the async queue, wrapped in a DeferredTask2 with the constant 2
 * and the remote store, so the change is processed when the queue runs that task rather than
 * inside accept.
 */
package unnamed;

public final class WatchResponseConsumer implements Consumer2
{
    public final com.google.firebase.firestore.remote.k remoteStore;
    public final AsyncQueue asyncQueue;

    public WatchResponseConsumer(com.google.firebase.firestore.remote.k remoteStore, AsyncQueue asyncQueue)
    {
        super();
        this.remoteStore = remoteStore;
        this.asyncQueue = asyncQueue;
    }

    @Override
    public final void accept(Object o)
    {
        com.google.firebase.firestore.remote.e.a change = (com.google.firebase.firestore.remote.e.a) o;
        asyncQueue.enqueue(new DeferredTask2(2, remoteStore, change));
    }
}
