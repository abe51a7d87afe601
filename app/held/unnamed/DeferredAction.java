/*
 * Runs one of two deferred jobs chosen by caseId, casting the three untyped slots to the types
 * that job needs. Case 0 builds an Iab measurement session from the tracker's context, script and
 * logger version. It stores the session on the tracker and, when creation succeeded, binds it to
 * the view and starts it. Any other caseId builds a SelectionState from a scope and a change
 * callback, applies a status and returns it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.nornera.mobile.android.feature.ads.dependency.R;
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException;

import java.net.URL;
import java.util.Collections;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    // 0 = creates and starts a native ad measurement session for the view
    // other = creates a SelectionState and applies the given status to it

    public final int caseId;
    /**
     * The type each slot must hold depends on caseId. A mismatched pairing fails with a
     * ClassCastException at the casts inside invoke.
     */
    public final Object p1, p2, p3;

    public DeferredAction(int caseId, Object p1, Object p2, Object p3) {
        this.caseId = caseId;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 0: {
                AnalyticsTracker2 tracker = (AnalyticsTracker2) p1;
                View view = (View) p2;
                String dataAvailable = (String) p3;

                Logger2 logRegistry = tracker.sessionStore;
                Objects.toString(view);
                logRegistry.getClass();

                Context context = tracker.context;
                IabPartner iabPartner = IabPartner.create(context.getResources().getString(R.string.iab_partner_name),
                        tracker.logger.getVersion());
                IabSession session;
                try {
                    IabCreativeType context2 = IabCreativeType.NATIVE_DISPLAY;

                    IabSessionConfig config = IabSessionConfig.create(context2, IabOwner.NATIVE, IabOwner.NONE, false);
                    String dataAvailable1 = tracker.config.script;

                    // An empty verification-parameters string selects a URL-only verification
                    // script. Otherwise the vendor key, the same verification URL and the
                    // parameters are all used.
                    String verificationParameters = context.getString(R.string.iab_verification_parameters);
                    IabSessionContext iabContext = IabSessionContext.createNativeContext(iabPartner, dataAvailable1,
                            Collections.singletonList(verificationParameters.length() == 0
                                    ? IabVerificationScript.forUrl(new URL(context.getString(R.string.iab_verification_url)))
                                    : IabVerificationScript.forVendor(context.getString(R.string.iab_vendor_key),
                                            new URL(context.getString(R.string.iab_verification_url)), verificationParameters)),
                            dataAvailable);

                    session = IabSessions.createSession(config, iabContext);

                } catch (Exception e) {
                    // Any exception while building the config, context or session, including a
                    // malformed verification URL, is reported as a non-fatal CreateSessionError
                    // instead of propagating. The session becomes null.
                    FcNonFatalException exception = new FcNonFatalException(AdsErrorType.CreateSessionError, null, e, 2);
                    tracker.dispatcher.report(exception, false);
                    session = null;
                }
                // The tracker's subscription is overwritten even when creation failed, so a failed
                // attempt leaves it null.
                tracker.subscription = session;
                // Only a created session is bound to the view and started, so the value returned
                // to the caller may be null.
                if (session != null) {
                    session.registerView(view);
                    session.start();
                }
                return session;
            }
            default: {
                SelectionScope scope = (SelectionScope) p1;
                Function1 onChange = (Function1) p2;
                CommentStatus2 status = (CommentStatus2) p3;
                SelectionState state = new SelectionState(scope, onChange);
                SelectionState.applyStatus(state, status);
                return state;
            }
        }
    }
}
