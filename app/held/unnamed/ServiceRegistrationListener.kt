/*
 * Service discovery registration callback that unregisters fallbackName when registration fails or
 * completes under a name other than expectedServiceName; unregistration callbacks do nothing.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class ServiceRegistrationListener(val expectedServiceName: String, val fallbackName : String) :

    NsdManager.RegistrationListener {

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // The system can rename a service to avoid a name conflict, so any name mismatch is
        // handled like a failure.
        if (expectedServiceName != info.serviceName) {
            NsdServiceRegistry.unregisterService(fallbackName)
        }
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdServiceRegistry.unregisterService(fallbackName)
    }

}
