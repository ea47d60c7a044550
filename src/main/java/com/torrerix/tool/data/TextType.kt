package com.torrerix.tool.data

/** What a text of a wedding card holds. */
enum class TextType { TEXT, DATE }
