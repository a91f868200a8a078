package com.zalravia.android.activation

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.payment.ProfileViewModel
import app.state.EventBusHolder
import state.ResumedEvent

import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.model.Status

import org.greenrobot.eventbus.Subscribe

class WaitVerificationActivity : DefaultActivity() {

    lateinit var registrationViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wait_verification)
        mActionBar = findViewById(R.id.toolbar)
        setSupportActionBar(mActionBar)
        mActionBar.getTxtTitle().text = ""
        registrationViewModel = ViewModelProvider(this)
            .get(ProfileViewModel::class.java)

        // Registers for bus events; must be balanced by the unregister in onDestroy.
        EventBusHolder.getInstance().eventBus.register(this)
    }

    override fun onDestroy() {
        // Unregister failures are swallowed so destruction always reaches super.onDestroy.
        try { EventBusHolder.getInstance().eventBus.unregister(this) } catch (ignore: Exception) {}
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-fetches user info, so verification done elsewhere is picked up on
        // return.
        verificationUpdate(ResumedEvent())
    }

    @Subscribe
    fun verificationUpdate(e: ResumedEvent) {
        // Observes with this activity as owner; each call adds another observer, and a SUCCESS
        // result for a verified user moves on via proceedApp.
        registrationViewModel.getUserInfo().observe(this) { resource ->
            // A user still waiting stays here: proceedApp would only reopen this screen and close it.
            if (resource.status == Status.SUCCESS && resource.data?.verification_status != 2) {
                resource.data?.proceedApp(this)
            }
        }
    }

}
