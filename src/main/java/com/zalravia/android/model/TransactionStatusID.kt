package com.zalravia.android.model

/**
 * Status ids as Java callers read them: TransactionStatusID.Companion.getCANCEL().
 */
class TransactionStatusID {
    companion object {
        /**
         * Read from TransactionStatus.CANCELLED, so the two cannot disagree.
         */
        val CANCEL: Int = TransactionStatus.CANCELLED
    }
}
