package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInOptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop; the loop must not read past it.
        int end = x6.b_2.i0(parcel);
        int version = 0;
        Bundle bundle = null;
        int type = 0;
        // Fields may come in any order; each is matched on its id.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped, so data written with extra fields still reads.
                        x6.b_2.h0(parcel, readInt);
                    } else {
                        bundle = x6.b_2.g(parcel, readInt);
                    }
                } else {
                    type = x6.b_2.Z(parcel, readInt);
                }
            } else {
                version = x6.b_2.Z(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at end.
        x6.b_2.N(parcel, end);
        return new SignInOptionsExtension(version, type, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInOptionsExtension[size];
    }
}
