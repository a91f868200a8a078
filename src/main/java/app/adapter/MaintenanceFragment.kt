/*
 * Shows a maintenance notice. It reads the stored config from DbManager, and only when the
 * MAINTENANCE_MODE entry equals "true" (ignoring case) does it parse the MAINTENANCE_TITLE and
 * MAINTENANCE_MESSAGE entries as JSON LocalizedText and put their id fields into the title and
 * message views. The binding exists from onCreateView to onDestroyView, and onViewCreated fills it
 * in between.
 */
package app.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MaintenanceBinding
import com.google.gson.Gson
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.GetConfigResponse
import com.zalravia.android.model.LocalizedText

class MaintenanceFragment : BaseFragment() {

    private var binding: MaintenanceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MaintenanceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the config is missing, its map is null, or MAINTENANCE_MODE has any other value (for
        // example "false" or absent), the layout keeps its default texts.
        val config = DbManager.getDbKeyObject("config", GetConfigResponse::class.java) as GetConfigResponse?
        if (config != null && config.config != null && "true".equals(config.config!!["MAINTENANCE_MODE"], ignoreCase = true)) {
            val gson = Gson()
            // Each entry is cast to String? before parsing. A null entry gives a null result,
            // which the checks below skip.
            val title = gson.fromJson(config.config!!["MAINTENANCE_TITLE"] as String?, LocalizedText::class.java)
            val message = gson.fromJson(config.config!!["MAINTENANCE_MESSAGE"] as String?, LocalizedText::class.java)
            if (binding != null) {
                if (title != null) {
                    binding!!.txtTitle.text = title.id
                }
                if (message != null) {
                    binding!!.txtMessage.text = message.id
                }
            }
        }
    }
}
