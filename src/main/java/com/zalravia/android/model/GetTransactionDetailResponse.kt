package com.zalravia.android.model

/**
 * Response of the GET /transaction detail routes; no field of it is read, so only BaseBean's
 * remain.
 */
class GetTransactionDetailResponse : BaseBean()
