/*
 * Mutable contact and address record of six nullable strings that can be sent across Parcels.
 * writeToParcel writes id, name, phone, city, street and zip in that order, and ProfileDataCreator
 * reads them back in the same order into the six-argument constructor, so the two sequences must
 * stay aligned. The no-argument and mask constructors set each omitted field to null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.parcelize.Parcelize;

@Parcelize
public final class ProfileData implements Parcelable {

    @Nullable
    public String city;

    @Nullable
    public String id;

    @Nullable
    public String name;

    @Nullable
    public String phone;

    @Nullable
    public String street;

    @Nullable
    public String zip;

    public ProfileData() {
        // 63 is 1+2+4+8+16+32, so every mask bit is set and all six fields start as null.
        this(null, null, null, null, null, null, 63, null);
    }

    public ProfileData(@Nullable String id, @Nullable String name, @Nullable String phone, @Nullable String city, @Nullable String street, @Nullable String zip) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.city = city;
        this.street = street;
        this.zip = zip;
    }

    @Nullable
    public final String getStreet() {
        return this.street;
    }

    @Nullable
    public final String getZip() {
        return this.zip;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setStreet(@Nullable String street) {
        this.street = street;
    }

    public final void setZip(@Nullable String zip) {
        this.zip = zip;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ProfileDataCreator implements Parcelable.Creator<ProfileData> {
        @Override
        @NotNull
        public ProfileData createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the six readString calls left to right, so the values land in id,
            // name, phone, city, street, zip order, as written.
            return new ProfileData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }
    }
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.city);
        out.writeString(this.street);
        out.writeString(this.zip);
    }
    @NotNull
    public static final Creator<ProfileData> CREATOR = new ProfileDataCreator();

    // each set bit of mask makes the matching argument default to null
    public ProfileData(String id, String name, String phone, String city, String street, String zip, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 id, 2 name, 4 phone, 8 city, 16 street, 32 zip; for
        // example, mask 12 nulls only phone and city.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : phone, (mask & 8) != 0 ? null : city, (mask & 16) != 0 ? null : street, (mask & 32) != 0 ? null : zip);
    }
}
