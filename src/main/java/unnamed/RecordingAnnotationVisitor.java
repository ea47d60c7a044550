package unnamed;

public final class RecordingAnnotationVisitor extends BaseAnnotationVisitor {
    private final AnnotationRecorder recorder;

    public RecordingAnnotationVisitor(final AnnotationRecorder recorder) {
        this(null, recorder);
    }

    public RecordingAnnotationVisitor(
            final BaseAnnotationVisitor annotationVisitor, final AnnotationRecorder recorder) {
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
        this.recorder.recordValue(name, value);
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
    public BaseAnnotationVisitor visitAnnotation(final String name, final String descriptor) {
        final AnnotationRecorder childRecorder = recorder.recordAnnotation(name, descriptor);
        return new RecordingAnnotationVisitor(super.visitAnnotation(name, descriptor), childRecorder);
    }

    /**
     * Records an array value and returns a visitor that records its elements.
     *
     * @param name the value name.
     * @return a recording visitor wrapping the one returned by the parent.
     */
    @Override
    public BaseAnnotationVisitor visitArray(final String name) {
        final AnnotationRecorder childRecorder = this.recorder.recordArray(name);
        return new RecordingAnnotationVisitor(super.visitArray(name), childRecorder);
    }

    /** Records the end of the annotation. */
    @Override
    public void visitEnd() {
        this.recorder.recordEnd();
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
        this.recorder.recordEnum(name, descriptor, value);
        super.visitEnum(name, descriptor, value);
    }
}
