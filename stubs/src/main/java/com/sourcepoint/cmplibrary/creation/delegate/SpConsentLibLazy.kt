// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.creation.delegate

import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.SpCmpBuilder

/** Builds the consent lib on first use from the builder block. */
fun spConsentLibLazy(dsl: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy { SpCmpBuilder().apply(dsl).build() }
