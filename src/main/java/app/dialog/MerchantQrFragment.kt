/*
 * Shows the QR image and mobile number of the sub-merchant currently selected in the
 * activity-scoped MerchantViewModel. The view model is fetched in onCreate, the binding is created
 * in onCreateView and cleared in onDestroyView, and onViewCreated observes the selection so the
 * views refill whenever it changes.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.DialogQrInfoBinding
import app.payment.MerchantViewModel
import app.request.GlideApp
import com.zalravia.android.R
import com.zalravia.android.model.SubMerchant

class MerchantQrFragment : BaseDialogFragment() {

    private var viewModel: MerchantViewModel? = null

    private var binding: DialogQrInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this dialog gets the same instance as any other fragment of
        // that activity asking for MerchantViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(MerchantViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogQrInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no views are held after they are destroyed; the observer's null check on
        // binding depends on this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let {
            // Tied to the view's lifecycle, so a view created again adds no second observer.
            it.selectedSubMerchantLiveData.observe(viewLifecycleOwner) { subMerchant: SubMerchant? ->
                if (subMerchant != null && binding != null) {
                    // A null selection or a missing binding leaves the current image and number as
                    // they are; the placeholder colour shows until the bitmap loads.
                    GlideApp.with(requireContext())
                        .asBitmap()
                        .load(subMerchant.qr_image)
                        .centerCrop()
                        .placeholder(R.color.shimmer_color2)
                        .into(binding!!.image)
                    binding!!.txtMobile.setText(subMerchant.mobile_number)
                }
            }
        }
    }
}
