/*
 * Keeps string settings as KeyValue rows matched by exact, case-sensitive key, with Gson turning
 * any object into JSON and back, and stores Notification rows returned newest first. Every method
 * opens its box from ObjectBox.boxStore, so ObjectBox.init must run before any call. Notification
 * writes post a NotificationsChangedEvent so listeners can refresh; clearNotifications posts none.
 */
package com.zalravia.android.database

import app.state.EventBusHolder
import app.state.NotificationsChangedEvent
import com.google.gson.Gson
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder
import java.lang.reflect.Type

object DbManager {

    fun clearKeys() {
        val box = ObjectBox.boxStore.boxFor<KeyValue>()
        box.removeAll()
    }

    /**
     * A non-null value overwrites the first row with this key; null deletes that row instead, and
     * does nothing if none exists.
     */
    fun setDbKeyValue(key: String, value: String?) {
        val box = ObjectBox.boxStore.boxFor<KeyValue>()
        val existingItem = box.query()
            .equal(KeyValue_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
        if (value != null) {
            val item = KeyValue(key = key, value = value)
            if (existingItem.isNotEmpty())
                // Reusing the stored id makes put update the row in place; with id 0 it would
                // insert a second row under the same key.
                item.id = existingItem.first().id
            box.put(item)
            return
        }
        if (existingItem.isNotEmpty())
            box.remove(existingItem.first().id)
    }

    /**
     * Non-null objects are stored as JSON text; the cast sends null to the String overload, which
     * removes the key.
     */
    fun setDbKeyValue(key: String, value: Any?) {
        if (value != null)
            setDbKeyValue(key, Gson().toJson(value))
        else
            setDbKeyValue(key, null as String?)
    }

    fun getDbKey(key: String): String? {
        val box = ObjectBox.boxStore.boxFor<KeyValue>()
        val existingItem = box.query()
            .equal(KeyValue_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
        return if (existingItem.isNotEmpty())
            existingItem.first().value
        else
            null
    }

    /**
     * Returns null when the key is absent; otherwise Gson parses the stored JSON as typeOfT, which
     * has to match the type saved through the Any overload.
     */
    fun <T> getDbKeyObject(key: String, typeOfT: Type): T? {
        val box = ObjectBox.boxStore.boxFor<KeyValue>()
        val existingItem = box.query()
            .equal(KeyValue_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
        val value = (if (existingItem.isNotEmpty())
            existingItem.first().value
        else
            null) ?: return null
        return Gson().fromJson(value, typeOfT)
    }

    fun addOrUpdateNotification(notif: Notification) {
        val box = ObjectBox.boxStore.boxFor<Notification>()
        box.put(notif)
        EventBusHolder.getInstance().post(NotificationsChangedEvent())
    }

    /**
     * put inserts when id is 0 and updates otherwise.
     */
    fun updateNotification(notif: Notification) {
        val box = ObjectBox.boxStore.boxFor<Notification>()
        box.put(notif)
        EventBusHolder.getInstance().post(NotificationsChangedEvent())
    }

    fun getAllNotifications(): List<Notification> {
        val box = ObjectBox.boxStore.boxFor<Notification>()
        // Every row is loaded and then sorted in memory, so timestamp 200 comes before 100.
        return box.all.sortedByDescending { it.timestamp }
    }

    fun clearNotifications() {
        val box = ObjectBox.boxStore.boxFor<Notification>()
        box.removeAll()
    }
}
