/*
 * Holds an optional close handler taking any value, null when unset.
 */
package app.callbacks

data class Callbacks(
    val onClose: ((Any?) -> Unit)? = null,


    )
