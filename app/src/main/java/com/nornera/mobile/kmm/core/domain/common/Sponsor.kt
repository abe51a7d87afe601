package com.nornera.mobile.kmm.core.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A page's sponsor (the competition header's; none is served here, the header passes null). */
@Parcelize
class Sponsor : Parcelable
