package com.torrerix.tool.data

/** What one step of the greeting-card editor's history did. */
enum class CustomGreetingType { PHOTOS_ADD, PHOTOS_REMOVE, STICKER, TEXT_ADD, TEXT_REMOVE }
