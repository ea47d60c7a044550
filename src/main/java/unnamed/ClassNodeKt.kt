/*
 * Adds helpers to the ASM ClassNode, aliased here as ClassInfo. Most helpers test one access-flag
 * bit or look for annotation descriptors in the class's annotation lists. Others turn the
 * slash-separated internal name into dotted or simple names and render the class as text. The
 * builders create constructor, static-initializer and onCreate MethodNodes but never add them to
 * the class, so callers must add them to its methods.
 */
package unnamed

import org.objectweb.asm.tree.ClassNode as ClassInfo
import org.objectweb.asm.tree.InsnNode
import org.objectweb.asm.tree.VarInsnNode

import java.io.PrintWriter
import java.io.StringWriter
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.util.TraceClassVisitor

/**
 * Turns an internal name such as "a/b/C" into "a.b.C"; a '$' in a nested-class name is kept.
 */
public fun ClassInfo.getClassName(): String {
    return name.replace('/', '.')
}

/**
 * Checks only invisibleAnnotations, so annotations that are kept visible at runtime never match
 * here.
 */
public fun ClassInfo.hasAnyAnnotation(vararg annotations: String): Boolean =
    hasInvisibleAnnotationIn(annotations.asIterable())

public fun ClassInfo.isAbstract(): Boolean {
    return (access and Opcodes.ACC_ABSTRACT) != 0
}

public fun ClassInfo.isPublic(): Boolean {
    return (access and Opcodes.ACC_PUBLIC) != 0
}

public fun ClassInfo.isProtected(): Boolean {
    return (access and Opcodes.ACC_PROTECTED) != 0
}

/**
 * Returns false when the list is null; otherwise each entry must equal a full descriptor such as
 * "Lx/Y;" exactly.
 */
public fun ClassInfo.hasVisibleAnnotationIn(annotations: Iterable<String>): Boolean {
    return visibleAnnotations?.map { it.desc }?.any { it in annotations } == true
}

public fun ClassInfo.hasVisibleAnnotation(vararg annotations: String): Boolean =
    hasVisibleAnnotationIn(annotations.asIterable())


public fun ClassInfo.isStatic(): Boolean {
    return (access and Opcodes.ACC_STATIC) != 0
}

public fun ClassInfo.isPrivate(): Boolean {
    return (access and Opcodes.ACC_PRIVATE) != 0
}

public fun ClassInfo.hasInvisibleAnnotationIn(annotations: Iterable<String>): Boolean {
    return invisibleAnnotations?.map { it.desc }?.any { it in annotations } == true
}

/**
 * Feeds the class through TraceClassVisitor into a StringWriter, so the result is ASM's text
 * listing of its members and instructions.
 */
public fun ClassInfo.toText(): String {
    val sw = StringWriter()
    accept(TraceClassVisitor(PrintWriter(sw)))
    return sw.toString()
}

/**
 * Builds a public no-argument constructor that calls the constructor of the class named by
 * superName and then returns.
 */
public fun ClassInfo.createDefaultConstructor(): MethodNode {
    val node = MethodNode(
        Opcodes.ACC_PUBLIC,
        "<init>",
        "()V",
        null, null
    )

    with(node) {
        this.maxStack = 1
        instructions.add(InsnList().apply {
            // Inside with and apply, name and desc come from the MethodNode, giving "<init>" and
            // "()V", because the nearest receiver that has those members wins.
            this@createDefaultConstructor.let { classNode ->
                add(
                    VarInsnNode(25, 0)
                )
                // calls the superclass method with this node's name and descriptor
                add(
                    MethodInsnNode(
                        Opcodes.INVOKESPECIAL,
                        classNode.superName,
                        name,
                        desc,
                        false
                    )
                )

                add(InsnNode(Opcodes.RETURN))
            }
        })
    }

    return node
}

public fun ClassInfo.isAnnotation(): Boolean {
    return (this.access and Opcodes.ACC_ANNOTATION) != 0
}

/**
 * Builds a static initializer whose only instruction is a return, for classes that lack one.
 */
public fun ClassInfo.createStaticInitializer(): MethodNode {
    val node = MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null)

    with(node) {
        maxStack = 1
        instructions.add(InsnNode(Opcodes.RETURN))
    }

    return node
}

/**
 * Builds a public onCreate()V that calls the superclass's onCreate()V, through the same name and
 * desc lookup as the constructor builder, and then returns.
 */
public fun ClassInfo.createDefaultOnCreate(): MethodNode {
    val node = MethodNode(
        Opcodes.ACC_PUBLIC,
        "onCreate",
        "()V",
        null, null
    )

    with(node) {
        instructions.add(InsnList().apply {
            this@createDefaultOnCreate.let { classNode ->
                add(VarInsnNode(25, 0))
                // calls the superclass method with this node's name and descriptor
                add(
                    MethodInsnNode(
                        183,
                        classNode.superName,
                        name,
                        desc,
                        false
                    )
                )
                add(InsnNode(Opcodes.RETURN))
            }
        })
        maxStack = 1
    }

    return node
}

/**
 * Keeps the text after the last slash, so "a/b/C" gives "C"; with no slash, lastIndexOf returns -1
 * and the whole name is kept.
 */
public fun ClassInfo.getSimpleName(): String {
    return this.name.substring(this.name.lastIndexOf('/') + 1)
}

public fun ClassInfo.isFinal(): Boolean {
    return (access and Opcodes.ACC_FINAL) != 0
}

public fun ClassInfo.isInterface(): Boolean {
    return (access and Opcodes.ACC_INTERFACE) != 0
}
