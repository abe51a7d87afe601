package unnamed

/**
 * Utility functions for view models.
 */
object ViewModelUtils {
    /**
     * Packs the two flags into a bit mask: bit 0 for the first, bit 1 for the second.
     */
    @JvmStatic
    fun combineFlags(
        desiredCongestion: Boolean,
        resizable: Boolean
    ): Int {
        // For example, (true, true) gives 3 and (false, true) gives 2.
        return (if (desiredCongestion) 1 else 0) or (if (resizable) 2 else 0)
    }

    /**
     * Instantiates the given view model class through its no-argument constructor.
     *
     * @param modelClass the view model class to be created.
     * @return a new view model instance.
     */
    @JvmStatic
    fun createViewModel(modelClass: Class<*>): ClosableViewModel {
        // Only a no-argument constructor is used. A wrong type throws an unwrapped
        // ClassCastException, and an exception thrown by the constructor propagates as
        // InvocationTargetException.
        try {
            return modelClass.getDeclaredConstructor().newInstance() as ClosableViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
