package com.torrerix.education.viewmodel

/**
 * Default error handler for adding a subject: the failure is ignored.
 */
internal val AddSubjectErrorIgnorer: (Throwable) -> Unit = {}
