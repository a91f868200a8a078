package app.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for the app's bottom sheets.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
