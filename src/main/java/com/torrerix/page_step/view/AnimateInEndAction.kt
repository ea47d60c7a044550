package com.torrerix.page_step.view

class AnimateInEndAction(val animateIn: AnimateInRunnable) : Runnable {
    override fun run() {
        // Once the slide-in has finished, schedule the slide-out
        animateIn.view.post(InnerAnimateEndRunnable(this))
    }
}
