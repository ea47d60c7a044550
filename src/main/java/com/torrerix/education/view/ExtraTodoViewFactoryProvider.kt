/*
 * Wraps the activity's default view model factory in a Function0, so the factory is read only when
 * invoke is called.
 */
package com.torrerix.education.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

// Supplies the hosting activity's default view model factory.
class ExtraTodoViewFactoryProvider(private val activity: ComponentActivity):
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
