/*
 * A Parcelable record of extra profile data with every field nullable, held in User.detail.
 */
package com.zalravia.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserDetail(
    var securityQuestion: Int?,
    var idFilename: String?,
    var selfieFilename: String?,
    var address: String?,
    var creationTime: String?,
    var modificationTime: String?
) : Parcelable
