// Stand-in for the maker's build plugin annotation (com.relax.plugin.privacymethodhook.annotation.AsmMethodHook), which no
// registry serves: it marks a method the plugin would put in place of a privacy-sensitive system call; nothing reads it here.
package com.relax.plugin.privacymethodhook.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class AsmMethodHook(val oriClass: KClass<*>, val oriAccess: Int = 0)
