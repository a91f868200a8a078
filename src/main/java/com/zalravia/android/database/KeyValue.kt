/*
 * Persisted setting row: an indexed key and its text value; id 0 means not yet stored.
 */
package com.zalravia.android.database

import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class KeyValue(
    @Id var id: Long = 0,
    @Index var key: String = "",
    var value: String = ""
): Parcelable
