package push

import android.content.Context
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.LoginResponse
import com.zalravia.android.model.PushAddressRequest
import network.ApiClient
import network.CallbackAdapter

/**
 * Sends a new push token to the server for the signed-in merchant; with nobody signed in there is
 * no one to send it for, and MainActivity sends the current token after the next sign-in.
 */
class TokenManager private constructor() {

    fun updateToken(context: Context, token: String) {
        val login = DbManager.getDbKeyObject<LoginResponse>("authResp", LoginResponse::class.java) ?: return
        ApiClient.getInstance().updatePushAddress(PushAddressRequest(login.merchant_user_id, token))
            .enqueue(CallbackAdapter())
    }

    companion object {
        private val instance = TokenManager()

        fun getInstance(): TokenManager = instance
    }
}
