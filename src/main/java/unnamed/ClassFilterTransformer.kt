package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer

open class ClassFilterTransformer : ClassTransformer {
    // Whether the given class is the one this transformer targets
    fun isTargetClass(context: Ooo8Ou3007Oo8jxhbf, klass: aq2): Boolean {
        return ClassNameHelper.getClassName(klass) == StringDecoder.decrypt("")
    }
}
