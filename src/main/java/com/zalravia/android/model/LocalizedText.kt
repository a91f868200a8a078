package com.zalravia.android.model

/**
 * A text in the app's two languages, parsed from config JSON such as {"id": "...", "en": "..."}.
 */
class LocalizedText(var id: String? = null, var en: String? = null)
