/*
 * Carries a Google Sign-In options extension's type and Bundle as a safe-parcelable with a version
 * field. The builder constructor takes both values from a GoogleSignInOptionsExtension and fixes
 * the version at 1. writeToParcel emits them as fields 1, 2 and 3, which
 * SignInOptionsExtensionCreator reads back by id.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleSignInOptionsExtensionCreator")
public class SignInOptionsExtension extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<SignInOptionsExtension> CREATOR = new SignInOptionsExtensionCreator();

    @SafeParcelable.VersionField(id = 1)
    public final int version;

    @SafeParcelable.Field(getter = "getType", id = 2)
    public int type;

    @SafeParcelable.Field(getter = "getBundle", id = 3)
    public Bundle bundle;
    @SafeParcelable.Constructor
    public SignInOptionsExtension(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) int type, @SafeParcelable.Param(id = 3) Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    public SignInOptionsExtension(@NonNull GoogleSignInOptionsExtension builder) {
        this(1, builder.getExtensionType(), builder.toBundle());
    }
    @KeepForSdk
    public int getType() {
        return this.type;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader then
        // fills in the total length, so a reader can find where the object ends.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, getType());
        // With false, a null bundle writes no field, so the reader leaves bundle null.
        SafeParcelWriter.writeBundle(parcel, 3, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
