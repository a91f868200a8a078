/*
 * Lets the user pick a rentable device from a spinner, shows its price, optionally takes an
 * old-device trade-in value, and on submit builds a one-item cart and opens
 * RenteeTransactionConfirmFragment. The device list is fetched once through deviceViewModel's
 * LiveData and kept in devices, so a recreated view fills the spinner without fetching again.
 * Submission runs isInputValid, writes the cart into cartViewModel, and passes the trade-in amount
 * to the confirmation screen. Activity results are routed by request code: spinner popup results
 * go to the spinner after a delay, while QR and success results pop this screen and are passed
 * upward.
 */
package app.adapter

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.animation.ViewAnimator
import app.binding.NewTransactionBinding
import app.dialog.SpinnerItem
import app.payment.InventoryViewModel
import app.payment.PaymentRepository
import app.util.AppUtils
import app.util.NumberGroupingWatcher
import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.activity.MainActivity
import com.zalravia.android.model.Catalog
import com.zalravia.android.model.DeviceRentee
import com.zalravia.android.model.ProductCart
import com.zalravia.android.model.ProductCarts
import com.zalravia.android.model.Status
import com.zalravia.android.view.KredivoSpinner

class DeviceRenteeFragment : BaseFragment() {
    /**
     * Holds only devicesSpinner and is assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var allKredivoSpinner: Array<KredivoSpinner>
    /**
     * Set to null in onDestroyView, which is why every access goes through a null check.
     */
    private var binding: NewTransactionBinding? = null
    /**
     * Outlives the view, so onViewCreated reuses it when it is not empty.
     */
    val devices = ArrayList<DeviceRentee>()
    val deviceViewModel: PaymentRepository by lazy {
        ViewModelProvider(this)[PaymentRepository::class.java]
    }

    val cartViewModel: InventoryViewModel by lazy {
        ViewModelProvider(this)[InventoryViewModel::class.java]
    }

    /**
     * Cleared on every submit, so the published cart always holds exactly one item.
     */
    var productCarts: ArrayList<ProductCart> = ArrayList()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == KredivoSpinner.POPUP_REQUEST_CODE && resultCode == RESULT_OK) {
            // The spinner result is posted 200 ms later rather than handled inline; if the view is
            // gone by then, binding is null and nothing happens.
            handler.postDelayed({
                forwardActivityResult(requestCode, resultCode, data)
            }, 200)
        } else if(requestCode == TransactionQrFragment.getActivityRequestCode()) {
            if(resultCode == RESULT_OK) {
                // forward success state to main screen
                val activity = activity as MainActivity
                // Pops this fragment synchronously, so MainActivity handles the result with this
                // screen already removed.
                parentFragmentManager.popBackStackImmediate()
                activity.onActivityResult(TransactionQrFragment.getActivityRequestCode(), RESULT_OK, null)
            }
        } else if(requestCode == TransactionSuccessFragment.getResultCode() && resultCode == RESULT_OK) {
            // Unlike the QR branch, the pop is only queued, so the target's callback runs before
            // it is executed.
            parentFragmentManager.popBackStack()
            // The target receives TransactionSuccessFragment's code, not the request code given to
            // newInstance.
            targetFragment?.onActivityResult(TransactionSuccessFragment.getResultCode(), RESULT_OK, null)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    val handler = Handler()
    private fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Any exception the spinner throws here is discarded.
            binding?.devicesSpinner?.handleActivityResult(requestCode, resultCode, data)
        } catch (_: Exception) {}
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewTransactionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            allKredivoSpinner = arrayOf(devicesSpinner)
            KredivoSpinner.setInternalIndices(allKredivoSpinner)
            // Every selection change refills the price field; the observer stops with the view's
            // lifecycle.
            devicesSpinner.selectedItemMutable.observe(viewLifecycleOwner, Observer(::updatePrice))

            oldDeviceSwitch.setOnCheckedChangeListener { button, checked ->
                toggleAmountVisibility(this@run, button, checked)
            }

            etDevicePrice.apply {
                removeTextWatcher(NumberGroupingWatcher(editText))
                addTextWatcher(NumberGroupingWatcher(editText))
                // The price is read-only and comes only from the selected device.
                isEnabled = false
            }

            etOldDeviceValue.apply {
                removeTextWatcher(NumberGroupingWatcher(editText))
                addTextWatcher(NumberGroupingWatcher(editText))
            }

            btnOk.setOnClickListener { onSubmitClick(this@run, it) }

            if(devices.isEmpty()) {
                loadDevices()
            } else {
                devicesSpinner.setData(devices)
                devicesSpinner.showEmpty = devices.isEmpty()
            }
        }
    }

    private fun updatePrice(item: SpinnerItem?) {
        // A device_price of 1500000.0 becomes "1500000" before the grouping watcher formats it;
        // toInt drops fractions (99.9 gives "99"), and a null or non-DeviceRentee item clears the
        // field.
        binding?.etDevicePrice?.text = (item as? DeviceRentee)?.device_price?.toInt()?.toString() ?: ""
    }

    private fun toggleAmountVisibility(binding: NewTransactionBinding, button: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.etOldDeviceValue.visibility = View.VISIBLE
        } else {
            binding.etOldDeviceValue.visibility = View.GONE
        }
    }

    private fun onSubmitClick(binding: NewTransactionBinding, view: View) {
        if(isInputValid()) {
            productCarts.clear()
            // isInputValid has already rejected a null selection before this cast.
            val selectedDeviceRentee = binding.devicesSpinner.selectedItem as DeviceRentee
            
            // Create a Catalog object for the selected device
            val catalog = Catalog(
                brand_name = null,
                product_price = selectedDeviceRentee.device_price,
                product_id = selectedDeviceRentee.id,
                sku = selectedDeviceRentee.device_slug,
                product_name = selectedDeviceRentee.device_name,
                brand_id = null,
                product_image = null
            )

            val oldDeviceAmount = if(binding.oldDeviceSwitch.isChecked) {
                // Grouping dots are removed before parsing: "250.000" becomes "250000" and then
                // 250000.0. With the switch off, the amount is 0.0.
                binding.etOldDeviceValue.text.replace(".","").toDouble()
            } else { 0.0 }

            productCarts.add(ProductCart(
                catalog = catalog,
                qty = 1
            ))

            // cartViewModel is scoped to this fragment, and this fragment is what newInstance
            // receives as the confirmation screen's link back.
            cartViewModel.setSelectedProductCart(ProductCarts(productCarts))
            val fragment = RenteeTransactionConfirmFragment.newInstance(this, oldDeviceAmount)
            (activity as DefaultActivity).showFragment(fragment, true)
        }
    }

    private fun loadDevices() {
        // Hides the empty state while the request is pending.
        binding?.devicesSpinner?.showEmpty = false
        val mutableLiveData = deviceViewModel.fetchDeviceRentee()
        // The observer runs on every emission; statuses other than SUCCESS and ERROR are ignored.
        mutableLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    try {
                        devices.clear()
                        // A null data payload throws here; the exception is caught, leaving
                        // devices cleared and the spinner unchanged.
                        devices.addAll(result.data!!.devices)
                        binding?.devicesSpinner?.setData(devices)
                        binding?.devicesSpinner?.showEmpty = devices.isEmpty()
                    } catch (_: Exception) {}
                }
                Status.ERROR -> {
                    binding?.devicesSpinner?.showEmpty = true
                    showSnackbar(AppUtils.getErrorMessage(activity, result.error))
                }
                else -> {}
            }
        })
    }

    private fun isInputValid(): Boolean {
        // Checks run in order, and the first failure shakes the offending view for 100 ms, shows a
        // snackbar, and returns false.
        if (binding?.devicesSpinner?.selectedItem == null) {
            ViewAnimator(binding?.devicesSpinner).apply {
                mode = ViewAnimator.SHAKE
                duration = 100
                start()
            }
            showSnackbar(getString(R.string.select_product_validation))
            return false
        }
        // The trade-in value is required only while the switch is on, and only emptiness is
        // checked here.
        if (binding?.oldDeviceSwitch?.isChecked == true && binding?.etOldDeviceValue?.text?.isEmpty() == true) {
            ViewAnimator(binding?.etOldDeviceValue).apply {
                mode = ViewAnimator.SHAKE
                duration = 100
                start()
            }
            showSnackbar(getString(R.string.input_price_validation))
            return false
        }
        return true
    }

    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle?.text = getString(R.string.new_transaction)
        return true
    }

    companion object {
        /**
         * The arguments bundle is empty, and requestCode is stored only through setTargetFragment.
         */
        fun newInstance(targetFragment: Fragment, requestCode: Int): DeviceRenteeFragment {
            val args = Bundle()
            val fragment = DeviceRenteeFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            fragment.arguments = args
            return fragment
        }
    }
}
