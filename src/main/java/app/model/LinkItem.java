/*
 * Immutable link entry holding a title, a flag and a URL, moved across Parcels field by field.
 * writeToParcel writes the title, the flag as 1 or 0, then the URL, and LinkItemCreator reads them
 * back in that order, so reordering either side breaks the round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalravia.android.model.BaseBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.parcelize.Parcelize;

@Parcelize
public final class LinkItem extends BaseBean {

    @Nullable
    public final String title;

    public final boolean flagged;

    @Nullable
    public final String url;

    public LinkItem(@Nullable String title, boolean flagged, @Nullable String url) {
        this.title = title;
        this.flagged = flagged;
        this.url = url;
    }

    // each set bit of mask makes the matching argument take its default value
    public LinkItem(String title, boolean flagged, String url, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults flagged to false and bit 4 defaults url to null; title has no default.
        // With mask 6, LinkItem("a", true, "u", 6, null) gets flagged false and url null.
        this(title, (mask & 2) != 0 ? false : flagged, (mask & 4) != 0 ? null : url);
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public static final class LinkItemCreator implements Parcelable.Creator<LinkItem> {
        @Override
        @NotNull
        public LinkItem createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, matching the write order of title, flag and
            // url; any nonzero int reads as true.
            return new LinkItem(parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        @NotNull
        public LinkItem[] newArray(int size) {
            return new LinkItem[size];
        }
    }
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeInt(this.flagged ? 1 : 0);
        out.writeString(this.url);
    }
    @NotNull
    public static final Parcelable.Creator<LinkItem> CREATOR = new LinkItemCreator();
}
