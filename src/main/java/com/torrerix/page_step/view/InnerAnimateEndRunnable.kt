/*
 * Starts the view's slide-out, passing along the original completion callback.
 */
package com.torrerix.page_step.view

class InnerAnimateEndRunnable(val outer: AnimateInEndAction) : Runnable {
    override fun run() {
        outer.animateIn.view.animateOut(outer.animateIn.onEnd)
    }

}
