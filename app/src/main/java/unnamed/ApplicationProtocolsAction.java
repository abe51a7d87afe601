/*
 * Privileged action that looks up SSLParameters.setApplicationProtocols(String[]) by reflection;
 * it throws NoSuchMethodException when the platform class lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

public final class ApplicationProtocolsAction implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws NoSuchMethodException {
        return SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
    }
}
