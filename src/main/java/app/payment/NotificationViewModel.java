/*
 * Keeps two LiveData values in savedStateHandle in step with DbManager's stored notifications: the
 * full list, and whether any of them is unread. The constructor posts this instance as a sticky
 * event on the shared EventBus, registers it, and loads once. Each later NotificationsChangedEvent
 * reloads through notificationUpdate. onCleared removes the sticky event and unregisters, so the
 * bus only drops this instance once it runs.
 */
package app.payment;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;

import app.state.EventBusHolder;
import app.state.NotificationsChangedEvent;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.database.Notification;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModel extends ViewModel {
    @NotNull
    public SavedStateHandle savedStateHandle;

    public NotificationViewModel(@NotNull SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        EventBusHolder.Companion.getInstance().getEventBus().postSticky(this);
        // Receives NotificationsChangedEvent (notificationUpdate) until onCleared.
        EventBusHolder.Companion.getInstance().getEventBus().register(this);
        this.loadNotifications();
    }

    @NotNull
    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final void setSavedStateHandle(@NotNull SavedStateHandle value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.savedStateHandle = value;
    }

    @NotNull
    public final MutableLiveData<List<Notification>> getNotificationListLiveData() {
        // Seeds an empty list the first time, so observers start with a non-null list.
        // loadNotifications then replaces it with setValue.
        if (!this.savedStateHandle.contains("notificationListData")) {
            ArrayList list = new ArrayList();
            this.savedStateHandle.set("notificationListData", list);
        }

        return this.savedStateHandle.getLiveData("notificationListData");
    }

    @NotNull
    public final MutableLiveData<Boolean> getHasNewNotificationLiveData() {
        Boolean initial;
        // Defaults to false until the first load; loadNotifications writes true or false on every
        // reload.
        if (!this.savedStateHandle.contains("hasNewNotificationListData")) {
            initial = false;
            this.savedStateHandle.set("hasNewNotificationListData", initial);
        }

        return this.savedStateHandle.getLiveData("hasNewNotificationListData");
    }

    @Override
    public void onCleared() {
        // Both removals undo the constructor's two bus calls. Without them the bus would keep this
        // cleared instance and go on calling notificationUpdate on it.
        EventBusHolder.Companion.getInstance().getEventBus().removeStickyEvent(this);
        EventBusHolder.Companion.getInstance().getEventBus().unregister(this);
    }

    /**
     * EventBus calls this for each posted NotificationsChangedEvent. The event's contents are not
     * read; it only signals that everything should be reloaded.
     */
    @Subscribe
    public final void notificationUpdate(@NotNull NotificationsChangedEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.loadNotifications();
    }

    public final void loadNotifications() {
        // The list is published before the unread scan, so observers can see the new list one step
        // before the unread flag changes.
        List<Notification> notifications = DbManager.INSTANCE.getAllNotifications();
        this.getNotificationListLiveData().setValue(notifications);
        Iterator<Notification> iterator = notifications.iterator();

        // True as soon as one notification has not been read yet
        boolean hasUnread;
        // Stops at the first unread item, and an empty list gives false. For example, read flags
        // true, false, true give true after the second item.
        while (true) {
            if (!iterator.hasNext()) {
                hasUnread = false;
                break;
            }

            if (!iterator.next().getReadAlready()) {
                hasUnread = true;
                break;
            }
        }

        this.getHasNewNotificationLiveData().setValue(hasUnread);
    }
}
