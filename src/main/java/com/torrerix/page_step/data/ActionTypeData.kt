package com.torrerix.page_step.data

/** Which game action asked for a reward. */
enum class ActionTypeData { NULL, AUDIO_NEXT, AUDIO_TIPS, IDIOM_GUESS, IDIOM_DIFFERENT }
