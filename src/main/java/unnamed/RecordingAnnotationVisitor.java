package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.util.Printer;

public final class RecordingAnnotationVisitor extends AnnotationVisitor {
    private final Printer recorder;

    public RecordingAnnotationVisitor(final Printer recorder) {
        this(null, recorder);
    }

    public RecordingAnnotationVisitor(
            final AnnotationVisitor annotationVisitor, final Printer recorder) {
        // API level 7 << 16 (ASM7)
        super(458752, annotationVisitor);
        this.recorder = recorder;
    }

    /**
     * Records a value of the annotation, then forwards it.
     *
     * @param name the value name.
     * @param value the actual value.
     */
    @Override
    public void visit(final String name, final Object value) {
        this.recorder.visit(name, value);
        super.visit(name, value);
    }

    /**
     * Records a nested annotation value and returns a visitor that records its contents.
     *
     * @param name the value name.
     * @param descriptor the class descriptor of the nested annotation class.
     * @return a recording visitor wrapping the one returned by the parent.
     */
    @Override
    public AnnotationVisitor visitAnnotation(final String name, final String descriptor) {
        final Printer childRecorder = recorder.visitAnnotation(name, descriptor);
        return new RecordingAnnotationVisitor(super.visitAnnotation(name, descriptor), childRecorder);
    }

    /**
     * Records an array value and returns a visitor that records its elements.
     *
     * @param name the value name.
     * @return a recording visitor wrapping the one returned by the parent.
     */
    @Override
    public AnnotationVisitor visitArray(final String name) {
        final Printer childRecorder = this.recorder.visitArray(name);
        return new RecordingAnnotationVisitor(super.visitArray(name), childRecorder);
    }

    /** Records the end of the annotation. */
    @Override
    public void visitEnd() {
        this.recorder.visitAnnotationEnd();
        super.visitEnd();
    }

    /**
     * Records an enumeration value of the annotation, then forwards it.
     *
     * @param name the value name.
     * @param descriptor the class descriptor of the enumeration class.
     * @param value the actual enumeration value.
     */
    @Override
    public void visitEnum(final String name, final String descriptor, final String value) {
        this.recorder.visitEnum(name, descriptor, value);
        super.visitEnum(name, descriptor, value);
    }
}
