package com.torrerix.page_step.fragment

/** "No" of the every-day-work page's watch-a-video question: the dialog closes and nothing else happens. */
object IsSeeVideoCancelCallback : () -> Unit {
    override fun invoke() {}
}
