/*
 * Base for hint use cases, each run through invoke with a dismissal callback.
 */
package com.norsalor.videomaker.presentation.fragments.use_case

abstract class BaseHintCase {

    protected val hintShowCount = 0

    abstract operator fun invoke(onDismiss: () -> Unit = {})
}
