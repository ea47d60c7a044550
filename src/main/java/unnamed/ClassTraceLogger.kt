/*
 * Scans every class that isExcludedClass lets through for methods with a visible annotation whose
 * descriptor equals TARGET_ANNOTATION, and writes each new match to a text file set up for this
 * transform. begin must run first because it opens the writer that transformClass and end use; end
 * writes a closing timestamp and closes the file. matches and matchedClasses live in the companion
 * object, so they are shared by every instance and outlive a single begin/end cycle.
 */
package unnamed

import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter

class ClassTraceLogger : ClassFilterTransformer() {

    companion object {

        @JvmField
        val TARGET_ANNOTATION = StringDecoder.decrypt("")

        /**
         * Holds every mapping written so far; it is also what transformClass checks to skip
         * duplicates.
         */
        var matches: MutableList<MethodMapping> = mutableListOf()

        /**
         * Used as a set: each matched class name is stored as both key and value.
         */
        var matchedClasses: HashMap<String, String> = hashMapOf()
    }

    private lateinit var writer: PrintWriter

    override fun begin(context: TransformContext) {
        super.begin(context)
        // The file sits under context.tempFile with context.name as one path segment, so each
        // named transform gets its own file; ensureFileExists runs before the stream is opened on
        // it.
        var file = context.tempFile
            .resolvePath(StringDecoder.decrypt(""))
            .resolvePath(context.name)
            .resolvePath(
                StringDecoder.decrypt("")
            )
            .ensureFileExists()

        // Neither writer layer flushes on each write, so output may stay in memory until it is
        // flushed or closed in end.
        writer = PrintWriter(
            BufferedWriter(
                OutputStreamWriter(
                    FileOutputStream(file), Charsets.UTF_8
                )
            )
        )
        writer.println(StringDecoder.decrypt("") + System.currentTimeMillis())
    }

    override fun transformClass(context: TransformContext, klass: ClassDefinition): ClassDefinition {
        if (isExcludedClass(context, klass)) {
            return klass
        }
        klass.methods.forEach { mv ->
            mv.visibleAnnotations?.forEach { ab ->
                if (ab.descriptor == TARGET_ANNOTATION) {
                    MethodMapping(klass.name, mv, ab).also {
                        // The check relies on MethodMapping's equality; a mapping already in
                        // matches, even from an earlier class or cycle, is neither written nor
                        // added again.
                        if (!matches.contains(it)) {
                            // print adds no line break between entries.
                            writer.print(StringDecoder.decrypt("") + it)
                            matches.add(it)
                            matchedClasses[klass.name] = klass.name
                        }
                    }

                }
            }
        }
        // The class is returned unchanged; this pass only records.
        return klass
    }

    override fun end(context: TransformContext) {
        writer.println(StringDecoder.decrypt("") + System.currentTimeMillis())
        writer.close()
    }
}
