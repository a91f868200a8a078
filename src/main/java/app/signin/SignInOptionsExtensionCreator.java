/*
 * Reads a SignInOptionsExtension from a safe-parcel. After validating the object header, it loops
 * over field headers up to the recorded end, takes fields 1 to 3 by id and skips any other. Fields
 * that never appear stay 0 or null, and ensureAtEnd checks that reading stopped exactly at the
 * end.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInOptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Bundle bundle = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped using the size in their header, so extra fields
                        // do not break the read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                } else {
                    type = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInOptionsExtension(version, type, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInOptionsExtension[size];
    }
}
