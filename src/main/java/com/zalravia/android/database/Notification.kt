/*
 * Persisted notification record with an index on transOrderId and a read flag; id 0 marks an
 * unsaved row, and DbManager lists records by descending timestamp.
 */
package com.zalravia.android.database

import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Notification(
    @Id var id: Long = 0,
    @Index var transOrderId: Long = 0,
    var title: String = "",
    var message: String = "",
    var timestamp: Long = 0,
    var readAlready: Boolean = false
): Parcelable
