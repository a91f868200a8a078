package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g7.d0_2;

@p6.a_2
public class HashCodeBuilder {

    @d0_2
    public static int prime = 31;

    public int hash = 1;

    @NonNull
    @p6.a_2
    public HashCodeBuilder append(@Nullable Object obj) {
        // Null adds 0. Example: after appending hash codes 5 then 7 the result is (31*1+5)*31+7 =
        // 1123; int overflow wraps silently.
        this.hash = (prime * this.hash) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    @p6.a_2
    public int getHash() {
        return this.hash;
    }

    @NonNull
    public final HashCodeBuilder appendBoolean(boolean value) {
        // true adds 1 and false adds 0.
        this.hash = (prime * this.hash) + (value ? 1 : 0);
        return this;
    }
}
