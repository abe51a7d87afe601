/*
 * Wraps a team identifier string as a CommonUuid that is serializable and Parcelable.
 */
package com.nornera.mobile.kmm.core.common.model.team

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import unnamed.CommonUuid

@Parcelize
@Serializable
data class TeamUuid(
    override val value: String
) : CommonUuid, Parcelable
