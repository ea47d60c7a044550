package com.torrerix.tool.data

/** One greeting-card template of the template view's data-list JSON: its picture. */
data class CustomizeGreetingTemplateData(val url: String? = null)
