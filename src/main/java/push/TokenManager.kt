package push

import android.content.Context
import app.util.AppUtils
import com.zalravia.android.R
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.LoginResponse
import com.zalravia.android.model.PushAddressRequest
import fcm.FcmInstanceProvider
import je.InstanceMeta
import je.SdkInstance
import network.ApiClient
import network.CallbackAdapter

/**
 * Hands a new push token to the push SDK and sends it to the server for the signed-in merchant;
 * with nobody signed in there is no one to send it for, and MainActivity sends the current token
 * after the next sign-in.
 */
class TokenManager private constructor() {
    /**
     * Lazy, so the app id is read on the first updateToken; AppUtils.application must be set by
     * then.
     */
    private val sdkInstance by lazy { SdkInstance(InstanceMeta(AppUtils.application.getString(R.string.moengage_app_id), true)) }

    fun updateToken(context: Context, token: String) {
        // The push SDK keeps the token and reports a change of it.
        FcmInstanceProvider.instance.getController(sdkInstance).registerToken(context, token, "App")
        // No stored authResp means nobody is signed in, so only the SDK gets the token and the
        // server send is skipped.
        val login = DbManager.getDbKeyObject<LoginResponse>("authResp", LoginResponse::class.java) ?: return
        // The send is enqueued once and not retried here if it fails.
        ApiClient.getInstance().updatePushAddress(PushAddressRequest(login.merchant_user_id, token))
            .enqueue(CallbackAdapter())
    }

    companion object {
        /**
         * Built eagerly; the private constructor keeps it the only instance.
         */
        private val instance = TokenManager()

        fun getInstance(): TokenManager = instance
    }
}
