package com.zalravia.android.model

/**
 * Response of the /transaction summary routes; no field of it is read, so only BaseBean's remain.
 */
class GetSummaryResponse : BaseBean()
