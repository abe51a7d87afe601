// Stand-in for the LiveRamp ATS SDK's error (com.liveramp.ats.model.LRError, not served here).
package com.liveramp.ats.model

class LRError(val message: String)
