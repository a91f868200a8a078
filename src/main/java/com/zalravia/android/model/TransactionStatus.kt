package com.zalravia.android.model

/**
 * Transaction status codes the screens compare against (see Transaction.showInTextView for the
 * full list).
 */
object TransactionStatus {
    /**
     * const val makes these compile-time constants, usable in when branches and Java switch cases.
     */
    const val SETTLED: Int = 4
    const val CANCELLED: Int = 6
}
