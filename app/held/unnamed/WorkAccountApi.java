/*
 * Declares the static API handle for the WorkAccount client, built once when the class loads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.auth.zzal;

public final class WorkAccountApi {
	@NonNull
	public static final com.google.android.gms.common.api.a<com.google.android.gms.common.api.a.d.c> API;

	static {
		com.google.android.gms.common.api.a.g clientKey = new com.google.android.gms.common.api.a.g<>();
		WorkAccountClientBuilder callbacks = new WorkAccountClientBuilder();

		// The API is named "WorkAccount.API" and pairs the client builder with a fresh client key.
		// Each key instance identifies this API's clients.
		API = new com.google.android.gms.common.api.a<>("WorkAccount.API", callbacks, clientKey);
		new zzal();
	}
}
