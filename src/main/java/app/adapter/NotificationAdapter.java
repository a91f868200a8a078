/*
 * Renders Notification records as list rows through a view binding, and reuses a recycled row when
 * the list offers one. Each row shows the title, the message, a relative time from
 * AppUtils.getTimeAgo and an icon whose selected state marks the unread items.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalravia.android.R;
import com.zalravia.android.database.Notification;

import kotlin.jvm.internal.Intrinsics;
import app.binding.NotificationItemBinding;
import app.util.AppUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final  class NotificationAdapter extends ArrayAdapter<Notification> {
    @NotNull
    public final LayoutInflater inflater;

    public NotificationAdapter(@NotNull Context context, @NotNull List<Notification> listData) {
        super(context, R.layout.notification_item, listData);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listData, "listData");
        // The inflater is created once from the constructor's context and reused for every row
        // that must be inflated.
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.inflater = inflater;
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled view is bound again rather than inflated anew, which avoids creating views
        // while scrolling; bind is attempted only when convertView is non-null.
        NotificationItemBinding binding = convertView != null ? NotificationItemBinding.bind(convertView) : null;
        if (binding == null) {
            binding = NotificationItemBinding.inflate(this.inflater, parent, false);
        }

        Notification notification = this.getItem(position);
        // A null element in the list makes checkNotNull throw rather than bind a blank row.
        Intrinsics.checkNotNull(notification);
        binding.titleText.setText(notification.getTitle());
        binding.descText.setText(notification.getMessage());
        TextView timeView = binding.timeText;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        timeView.setText(AppUtils.Companion.getTimeAgo(context, notification.getTimestamp()));
        // The icon is selected while the notification is unread; for example, getReadAlready false
        // gives setSelected(true).
        binding.notificationIcon.setSelected(!notification.getReadAlready());
        ConstraintLayout root = binding.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "convertView.root");
        // The returned root is the view that the list later passes back as convertView for reuse.
        return root;
    }
}
