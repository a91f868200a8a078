/*
 * Sets the "platform" request header from the seller type in the "userInfo" object stored in
 * DbManager, which is read again on every request. Types 1, 2 and 3 each map to a fixed value. Any
 * other type, or no stored user info, leaves the request's headers as they were. header() replaces
 * any platform header already on the request.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.GetUserInfoResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SellerPlatformInterceptor implements Interceptor {


    @Override
    public @NotNull Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Because the user info is read per request, a change to the stored seller type takes
        // effect on the next request.
        GetUserInfoResponse userInfo = DbManager.INSTANCE.getDbKeyObject("userInfo", GetUserInfoResponse.class);
        Integer seller_type = userInfo != null ? userInfo.getSeller_type() : null;
        // the platform header follows the stored seller type
        if(seller_type == null || seller_type.intValue() != 1){
            if(seller_type == null || seller_type.intValue() != 2){
                // Example: seller_type 2 fails the first test because it is not 1, fails this
                // test, and reaches the "SF" branch. A type of 4 falls through all three branches
                // and sets nothing.
                if(seller_type != null && seller_type.intValue() == 3){
                    builder.header("platform", "SELLER-KREDIVO-RENTE");
                }
            } else {
                builder.header("platform", "SF");
            }
        } else {
            builder.header("platform", "SELLER-KREDIVO");
        }
        // This re-applies the request's own method and body, so the request is passed on otherwise
        // unchanged.
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
