/*
 * Bottom sheet that lists the sub-merchants held by the activity-scoped MerchantViewModel and lets
 * the user pick one. Two observers feed one adapter. The first refills subMerchants, the list the
 * adapter was built on, and the second marks the selected id. A row tap hands the choice to the
 * view model and closes the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import app.binding.MerchantOutletDialogBinding
import app.payment.MerchantViewModel
import com.zalravia.android.model.GetSubMerchantsResponse
import com.zalravia.android.model.Resource
import com.zalravia.android.model.SubMerchant

class SubMerchantPickerDialog : BaseBottomSheetFragment(), AdapterView.OnItemClickListener {

    /**
     * Lazy, so requireActivity is only called on first use in onViewCreated or onItemClick, when
     * the fragment is attached.
     */
    private val viewModel: MerchantViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MerchantViewModel::class.java)
    }

    private var binding: MerchantOutletDialogBinding? = null

    /**
     * Handed to the adapter and changed in place, never replaced, so the adapter always reads the
     * current rows.
     */
    private val subMerchants: MutableList<SubMerchant> = ArrayList()

    private var adapter: SubMerchantAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MerchantOutletDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The item comes from the adapter at the tapped position; selecting it updates
        // selectedSubMerchantLiveData for every observer of this view model before the sheet
        // closes.
        val subMerchant = parent.getItemAtPosition(position) as SubMerchant
        viewModel.selectSubMerchant(subMerchant)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.subMerchantsLiveData.observe(viewLifecycleOwner) { res: Resource<GetSubMerchantsResponse> ->
            subMerchants.clear()
            // A response with no data or no sub_merchant list leaves the list empty rather than
            // keeping earlier rows.
            subMerchants.addAll(res.data?.sub_merchant ?: emptyList())
            adapter?.notifyDataSetChanged()
        }
        // Built on subMerchants itself, so the clear and addAll in the observer above change what
        // it shows.
        adapter = SubMerchantAdapter(requireContext(), subMerchants)
        // Keep the adapter's highlighted row in sync with the current selection
        viewModel.selectedSubMerchantLiveData.observe(viewLifecycleOwner) { subMerchant: SubMerchant ->
            adapter?.selectedSubMerchantId = subMerchant.sub_merchant_id
            adapter?.notifyDataSetChanged()
        }
        binding?.let {
            // Taps on rows go to onItemClick on this fragment.
            it.list.adapter = adapter
            it.list.onItemClickListener = this
            it.btnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
