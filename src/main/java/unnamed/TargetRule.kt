package unnamed

import java.lang.annotation.Annotation

/**
 * A rule binding [targetClass] to the [annotationTypes] it handles.
 */
abstract class TargetRule(
  internal open val targetClass: Class<*>,
  internal open val annotationTypes: List<Class<out Annotation>>
) {

  /**
   * Applies this rule.
   *
   * @param classes the target classes.
   */
  internal abstract fun applyToTargets(classes: List<Class<*>>)
}
