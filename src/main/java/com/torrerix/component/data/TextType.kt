package com.torrerix.component.data

/** Type face of a text item. */
enum class TextType { NORMAL, BOLD, ITALIC }
