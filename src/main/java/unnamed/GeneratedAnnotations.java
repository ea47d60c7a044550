/*
 * Builds, with JavaPoet, an optional annotation spec. Its type is whatever
 * GeneratedAnnotationFinder locates, and its value member is the canonical name of a given class.
 * The lookup goes either by a given source version or by the elements alone. It runs through the
 * two private builder helpers, which fill in the value member before returning. The public methods
 * then build at once or first add a comments member. If the finder yields nothing, every result is
 * an empty Optional.
 */
package unnamed;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;

public final class GeneratedAnnotations {
	private GeneratedAnnotations() {}
	@Deprecated
	public static Optional<AnnotationSpec> annotationForElements(
			final Elements elements, final Class<?> annotatedElement) {
		return builderForElements(elements, annotatedElement).map(b -> b.build());
	}
	/**
	 * Finds the annotation type for the given source version and pre-fills value, so callers need
	 * only add members or build.
	 */
	private static Optional<AnnotationSpec.Builder> builderForVersion(final Elements elements,
			final SourceVersion sourceVersion, final Class<?> annotatedElement) {
		return GeneratedAnnotationFinder.findForVersion(elements, sourceVersion).map(
				element -> AnnotationSpec.builder(ClassName.get(element))
						.addMember("value", "$S", annotatedElement.getCanonicalName()));
	}
	public static Optional<AnnotationSpec> annotationForVersion(final Elements elements,
			final SourceVersion sourceVersion, final Class<?> annotatedElement) {
		return builderForVersion(elements, sourceVersion, annotatedElement).map(b -> b.build());
	}
	@Deprecated
	public static Optional<AnnotationSpec> annotationWithComments(final Elements elements,
			final Class<?> annotatedElement, final String comments) {
		return builderForElements(elements, annotatedElement)
				.map(b -> b.addMember("comments", "$S", comments).build());
	}
	public static Optional<AnnotationSpec> annotationWithCommentsForVersion(
			final Elements elements, final SourceVersion sourceVersion,
			final Class<?> annotatedElement, final String comments) {
		return builderForVersion(elements, sourceVersion, annotatedElement)
				.map(b -> b.addMember("comments", "$S", comments).build());
	}
	private static Optional<AnnotationSpec.Builder> builderForElements(final Elements elements,
			final Class<?> annotatedElement) {
		return GeneratedAnnotationFinder.findElement(elements).map(element -> AnnotationSpec.builder(ClassName.get(element))
				.addMember("value", "$S", annotatedElement.getCanonicalName()));
	}
}
