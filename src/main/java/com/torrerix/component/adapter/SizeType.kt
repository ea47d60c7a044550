package com.torrerix.component.adapter

/** How an item's width or height is set: fill the parent, wrap its content, or a given size. */
enum class SizeType { MATCH_PARENT, WRAP_CONTENT, CUSTOM }
