/*
 * Lets callers look up one annotation by type, or all annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotatedElement {

    <T extends java.lang.annotation.Annotation> T getAnnotation(Class<T> annotationClass);

    Annotation[] getAnnotations();

}
