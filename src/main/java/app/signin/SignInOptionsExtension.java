package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@x6.d_2.a_2(creator = "GoogleSignInOptionsExtensionCreator")
public class SignInOptionsExtension extends x6.a_2 {
    @NonNull
    public static final Parcelable.Creator<SignInOptionsExtension> CREATOR = new SignInOptionsExtensionCreator();

    @x6.d_2.h_2(id = 1)
    public final int version;

    @x6.d_2.c_2(getter = "getType", id = 2)
    public int type;

    @x6.d_2.c_2(getter = "getBundle", id = 3)
    public Bundle bundle;
    @x6.d_2.b_2
    public SignInOptionsExtension(@x6.d_2.e_2(id = 1) int version, @x6.d_2.e_2(id = 2) int type, @x6.d_2.e_2(id = 3) Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    public SignInOptionsExtension(@NonNull l6.b_2 builder) {
        // Always uses version 1; type and bundle come from the builder.
        this(1, builder.b(), builder.a());
    }
    @p6.a_2
    public int getType() {
        return this.type;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Opens a header whose length is filled in by the closing call at the end; both calls must
        // bracket every field.
        int headerStart = x6.c_2.a(parcel);
        x6.c_2.F(parcel, 1, this.version);
        x6.c_2.F(parcel, 2, getType());
        x6.c_2.k(parcel, 3, this.bundle, false);
        x6.c_2.g0(parcel, headerStart);
    }
}
