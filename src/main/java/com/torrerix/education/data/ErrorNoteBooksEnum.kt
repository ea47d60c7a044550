package com.torrerix.education.data

enum class ErrorNoteBooksEnum(val type: String) {
    KNOWLEDGE_RUN_GAME_LOAD("Knowledge run"),
    IDIOMS_PICK_GAME_LOAD("Idiom pick"),
    NATIVE_LOAD("Added by hand")
}
