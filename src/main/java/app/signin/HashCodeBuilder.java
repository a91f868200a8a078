/*
 * Builds a hash code step by step: each append multiplies the running value, which starts at 1, by
 * prime and adds the hash of the new part.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
public class HashCodeBuilder {

    /**
     * Public, static and non-final, so changing it alters the results of every builder.
     */
    @VisibleForTesting
    public static int prime = 31;

    public int hash = 1;

    @NonNull
    @KeepForSdk
    public HashCodeBuilder append(@Nullable Object obj) {
        // For example, append("a") then append(null) gives 31*1+97 = 128, then 31*128+0 = 3968;
        // int overflow simply wraps.
        this.hash = (prime * this.hash) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    @KeepForSdk
    public int getHash() {
        return this.hash;
    }

    @NonNull
    public final HashCodeBuilder appendBoolean(boolean value) {
        this.hash = (prime * this.hash) + (value ? 1 : 0);
        return this;
    }
}
