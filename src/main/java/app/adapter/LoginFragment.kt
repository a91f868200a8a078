/*
 * Runs the login screen: it reads the user id and password, turns phone-style ids into one "+62-"
 * form, and sends a login request through loginViewModel. The fragment observes that request's
 * result, and on success it asks sessionViewModel to reload the login response and fetch user
 * info. The sessionViewModel result observer, registered in onViewCreated, then reads the stored
 * user info and passes the activity to it, or shows an error. The Firebase messaging token is
 * fetched in the background when the fragment is created and kept in fcmToken.
 */
package app.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.LoginBinding
import app.payment.PaymentRepository
import app.payment.SplashViewModel
import app.util.AppUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.zalravia.android.R
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.BaseBean
import com.zalravia.android.model.GetUserInfoResponse
import com.zalravia.android.model.LoginRequest
import com.zalravia.android.model.LoginResponse
import com.zalravia.android.model.Resource
import com.zalravia.android.model.Status
import androidx.lifecycle.Observer

class LoginFragment : BaseFragment() {

    lateinit var loginRequest: LoginRequest
    /**
     * Stays null until the token listener set up in onCreate succeeds, which happens at some later
     * point.
     */
    var fcmToken: String? = null
    lateinit var userId: String
    lateinit var password: String
    /**
     * Non-null only between onCreateView and onDestroyView, so outside that window the safe calls
     * on it do nothing.
     */
    private var binding: LoginBinding? = null
    private val loginViewModel: PaymentRepository by lazy {
        ViewModelProvider(this)[PaymentRepository::class.java]
    }


    private val sessionViewModel: SplashViewModel  by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }


    override fun applyTitle(txtTitle: TextView?): Boolean {
        // Set the title text
        txtTitle?.text = "Login"

        return false
    }
    /**
     * This is to get fcm token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
            if (token != null) {
                try {
                    fcmToken =
                        token
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // inflate the layout
        binding = LoginBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        trackEvent("login-page")
    }



    /**
     * Overriding this method from parent class
     * @param view View which is instantiate
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // registered again for each new view. It handles the outcome of fetchUserInfo, which
        // performLogin triggers.
        sessionViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            Observer { resource: Resource<out BaseBean> ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        dismissProgressDialog()
                        // The user info is read back from DbManager under the "userInfo" key
                        // rather than taken from the resource; the !! throws if nothing is stored
                        // there.
                        val response = DbManager.getDbKeyObject<GetUserInfoResponse>(
                            "userInfo", GetUserInfoResponse::class.java
                        )!!
                        response.proceedApp(requireActivity())
                    }

                    Status.ERROR -> {
                        dismissProgressDialog()
                        // A code of "4994" gets the inactive-user message. If the error or its
                        // code is null, equals returns false, so the generic message from AppUtils
                        // is shown.
                        if (resource.error?.error?.code.equals("4994")) {
                            showSnackbar(getString(R.string.user_inactive_msg))
                        } else {
                            showSnackbar(
                                AppUtils.getErrorMessage(
                                    activity, resource.error
                                )
                            )
                        }
                    }

                    else -> {

                    }
                }
            })
        binding?.helpButton?.setOnClickListener { button: View -> onHelpClick(button) }
        binding?.loginButton?.setOnClickListener { button: View -> handleLoginClick(button) }
    }

    fun onHelpClick(view: View?) {
        // To Do
    }

    // Click event on login button
    fun handleLoginClick(view: View?) {
        // Only the user id is trimmed; the password is kept exactly as typed.
        userId = binding?.userIdInput?.text.toString().trim()
        password = binding?.passwordInput?.text.toString()
        if (TextUtils.isEmpty(userId)) {
            // Animates the parent container of the empty field, and stops at the first missing
            // value.
            animateView(
                binding?.userIdInput?.parent as View
            )
            showSnackbar(getString(R.string.alert_no_userid))
        } else if (TextUtils.isEmpty(password)) {
            animateView(
                binding?.passwordInput?.parent as View
            )
            showSnackbar(getString(R.string.alert_no_password))
        } else {
            // A new request is built on every valid click, and the username is the normalised form
            // of the id.
            loginRequest = LoginRequest()
            loginRequest.password = password
            loginRequest.username = formatPhoneNumber(userId)
            performLogin()
            trackEvent("login-click")
        }
    }

    private fun performLogin() {
        showPleaseWait()
        // Each call observes the LiveData returned for this request.
        loginViewModel.login(loginRequest).observe(
            viewLifecycleOwner,
            Observer { loginResponseResource: Resource<LoginResponse> ->
                val (status, _, error) = loginResponseResource
                when (status) {
                    Status.SUCCESS -> {
                        // The progress dialog is left open here; the sessionViewModel observer in
                        // onViewCreated closes it once user info succeeds or fails.
                        sessionViewModel.reloadLoginResponse()
                        sessionViewModel.fetchUserInfo()
                    }

                    Status.ERROR -> {
                        dismissProgressDialog()
                        showSnackbar(
                            AppUtils.getErrorMessage(
                                activity, error
                            )
                        )
                    }

                    else -> {

                    }
                }
            })
    }

    /**
     * Examples: "08123", "628123" and "+628123" all become "+62-8123". Any other prefix, or an
     * input of one character such as "0", is returned unchanged.
     */
    private fun formatPhoneNumber(phone: String): String {
        var phone = phone
        if (phone.length > 1) {
            if (phone.startsWith("0")) {
                phone = "+62-" + phone.substring(1)
            } else if (phone.startsWith("628")) {
                phone = "+62-8" + phone.substring(3)
            } else if (phone.startsWith("+628")) {
                phone = "+62-8" + phone.substring(4)
            }
        }
        return phone
    }
}
