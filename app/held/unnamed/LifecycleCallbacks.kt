/*
 * Declares hooks for showing, destroying and setting a nullable ToolbarCallback listener.
 */
package unnamed

internal interface LifecycleCallbacks {
    fun onShow()
    
    fun setListener(listener: ToolbarCallback?)
    
    fun onDestroy()
    
}
