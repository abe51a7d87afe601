package unnamed

object SharedHolder2 {
    /**
     * Created on first use of the object and shared by every caller.
     */
    private val sharedInstance = Dispatcher(DefaultEqualityPolicy, DefaultValueFactory(1))

    fun getSharedInstance() = sharedInstance
}
