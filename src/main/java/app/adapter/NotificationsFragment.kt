/*
 * Lists notifications that come from the activity-scoped NotificationViewModel. Each live data
 * emission replaces the contents of the notifications list that NotificationAdapter was built on.
 * Tapping a row shows its message in an alert, marks it read, saves it through DbManager and
 * redraws the list. The linearNone empty-state view is visible exactly when the list is empty.
 */
package app.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import app.binding.NotificationsBinding
import app.payment.NotificationViewModel
import com.zalravia.android.R
import com.zalravia.android.database.DbManager
import com.zalravia.android.database.Notification

class NotificationsFragment : BaseFragment(), AdapterView.OnItemClickListener {

    /**
     * The adapter holds this same list instance. It is changed in place with clear and addAll,
     * never reassigned, so the adapter sees every update.
     */
    var notifications: MutableList<Notification> = ArrayList()
    lateinit var mListAdapter: NotificationAdapter
    private var binding: NotificationsBinding? = null
    val viewModel: NotificationViewModel by lazy {
        createActivityViewModelProvider().get(NotificationViewModel::class.java)
    }

    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle?.setText(R.string.notification_title)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before any view exists. The adapter and its list therefore outlive
        // view recreation, and onViewCreated just reattaches the adapter.
        mListAdapter = NotificationAdapter(requireActivity(), notifications)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NotificationsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.list?.adapter = mListAdapter
        // Set once here for the list as it stands, then set again after every live data emission
        // below.
        binding?.linearNone?.visibility = if (notifications.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewModel.getNotificationListLiveData().observe(viewLifecycleOwner) { list ->
            list?.let {
                notifications.clear()
                notifications.addAll(it)
                try {
                    mListAdapter.notifyDataSetChanged()
                } catch (ignored: Exception) {
                }
            }
            binding?.linearNone?.visibility = if (notifications.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding?.list?.onItemClickListener = this
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        try {
            val item: Notification = parent.getItemAtPosition(position) as Notification
            showAlert(item.message)
            // The flag is set after the alert is requested. DbManager then persists the updated
            // item, and notifyDataSetChanged below redraws the rows.
            item.readAlready = true
            DbManager.updateNotification(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sits outside the first try block, so the list is redrawn even if reading, showing or
        // saving the item threw.
        try {
            mListAdapter.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }
}
