/*
 * Holds the shared BoxStore; init must run once before any DbManager call, or reading boxStore
 * throws.
 */
package com.zalravia.android.database

import android.content.Context
import io.objectbox.BoxStore

object ObjectBox {

    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
