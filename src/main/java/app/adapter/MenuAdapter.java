/*
 * Fills each row of a RoundedListAdapter-based list from a MenuEntry, setting the icon, the
 * localized title and the description text.
 */
package app.adapter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Binds MenuEntry rows through RoundedListAdapter. The divider list is passed through unchanged.
 */
public final class MenuAdapter extends RoundedListAdapter<MenuEntry> {
    public MenuAdapter(@NotNull Context context, int resourceId, @NotNull List<MenuEntry> objects, @NotNull List<Integer> divider) {
        super(context, resourceId, objects, divider);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objects, "objects");
        Intrinsics.checkNotNullParameter(divider, "divider");
    }

    @Override
    public void bindViewHolder(@NotNull RoundedListAdapter<MenuEntry>.ViewHolder holder, @NotNull MenuEntry item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.getImageView().setImageResource(item.iconResId);
        // titleResId is resolved through the adapter's context, so the title comes from the
        // current string resources; an id that matches no resource makes getText throw.
        holder.getTitleView().setText(this.getContext().getText(item.titleResId));
        // The holder is stored as the title view's tag, so code that has only the title view can
        // reach the row's other views through getTag.
        holder.getTitleView().setTag(holder);
        // description may be null, for example after the four-argument MenuEntry constructor;
        // TextView then shows empty text.
        holder.getValueView().setText(item.description);
    }
}
