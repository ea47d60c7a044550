/*
 * Holds an ordered list of TargetRule objects that only the nested Builder can fill; dispatch
 * walks that list in the order the rules were added.
 */
package unnamed

class AnnotationHandlers private constructor() {

    private val handlers = mutableListOf<TargetRule>()


    class Builder {

        // One instance is made per Builder, so every add call changes it and build returns that
        // same object each time.
        private val handlers = AnnotationHandlers()

        fun addHandler(annotationHandler: TargetRule): Builder {
            handlers.handlers.add(annotationHandler)
            return this
        }

        fun addHandlers(annotationHandlers: List<TargetRule>): Builder {
            handlers.handlers.addAll(annotationHandlers)
            return this
        }

        fun build(): AnnotationHandlers {
            return handlers
        }
    }

    fun dispatch() {
        for (annotationHandler in handlers) {

        }
    }

}
