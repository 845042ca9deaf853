package app.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Download progress in percent (0 to 100) that a progress dialog reads from its parent fragment.
 * Implementers override one of the first three members; the others read it.
 */
interface Progressive {
    val progressFlow: StateFlow<Int> get() = progress
    val progress: StateFlow<Int> get() = progress()
    fun progress(): StateFlow<Int> = progressFlow
    fun progressFlow(): Flow<Int> = progressFlow
}

typealias ProgressSource = Progressive
typealias ProgressProvider = Progressive
typealias ViewModelInterface = Progressive

/**
 * The download progress in percent that a template screen's view model exposes.
 */
interface AdStateProvider {
    val adState: StateFlow<Int>
}
