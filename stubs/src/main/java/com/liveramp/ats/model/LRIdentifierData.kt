// Stand-in for the LiveRamp ATS SDK's identifier types (com.liveramp.ats.model.LRIdentifierData and
// LREmailIdentifier, not served here).
package com.liveramp.ats.model

/** An identifier the SDK resolves to an envelope. */
abstract class LRIdentifierData

/** A reader's e-mail address as the identifier. */
data class LREmailIdentifier(val email: String) : LRIdentifierData()
