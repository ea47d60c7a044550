package com.torrerix.tool.view

/** Whether a falling note is drawn with its unlit or its lit picture. */
enum class ImageState { UNLIT, LIT }
