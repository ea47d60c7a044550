package com.torrerix.education.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a failure from adding a subject to [onError] on the main dispatcher.
 */
internal suspend fun reportAddSubjectError(
    e: Throwable,
    onError: (Throwable) -> Unit
): Unit = withContext(Dispatchers.Main)
{
    onError(e)
}
