/*
 * Callback that delivers an Envelope or an LrError; both parameters may be null.
 */
package unnamed

import com.liveramp.ats.model.Envelope

interface EnvelopeListener {
  fun onEnvelopeReceived(envelope: Envelope?, lrError: LrError?)
}
