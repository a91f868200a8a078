/*
 * Lists the splash screen's startup phases and makes them Parcelable so they can be kept in a
 * SavedStateHandle. A phase is written to a Parcel by its name and read back with valueOf. Only
 * the constant's identity crosses the parcel.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public enum StartupState implements Parcelable {
    INIT(0),
    CHECK_CONFIG(1),
    CHECK_UPDATE(2),
    HAS_UPDATE(3),
    MAINTENANCE(4),
    DONE(5);

    /**
     * Numeric code for each phase, 0 to 5 in declaration order. It is not written to the parcel,
     * and setData changes the value on the single shared constant.
     */
    private int data;

    StartupState(int data){
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getData() {
        return data;
    }

    public final void setData(int data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(name());
    }

    @NonNull
    public static final Creator<StartupState> CREATOR = new StartupStateCreator();

    public static final class StartupStateCreator implements Creator {
        @Override
        @NonNull
        public final StartupState createFromParcel(@NonNull Parcel parcel) {
            return StartupState.valueOf(parcel.readString());
        }

        @NonNull
        public final StartupState[] createTypedArray(int size) {
            return new StartupState[size];
        }

        @Override
        public Object[] newArray(int size) {
            return this.createTypedArray(size);
        }
    }
}
