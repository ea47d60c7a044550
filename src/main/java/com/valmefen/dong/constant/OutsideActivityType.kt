package com.valmefen.dong.constant

/** Kinds of screen the app shows outside its own task, one for each of its outside-the-app modules. */
enum class OutsideActivityType {
    HANG,
    NOTIFIED,
    WIDGET,
    WALLPAPER,
    SHORTCUT,
}
