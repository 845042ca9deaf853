/*
 * Holds a screen's UI state in a lazily created MutableStateFlow, exposed read-only as state, and
 * sends one-off ViewEvents through a channel exposed as events. Subclasses change state through
 * reduce or its aliases and send events through sendAction or its aliases. Coroutines run either
 * in this class's own CoroutineScope, cancelled in onCleared, or in a viewModelScope via launchIn.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Every view model sends its screen ViewEvents. */
private typealias Action = ViewEvent

/**
 * Base ViewModel that exposes the UI state as a flow and delivers one-off actions through a channel.
 */
abstract class BaseViewModel<UiState : ViewState> : ViewModel(),
    CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and everything launched
     * on this scope runs on the main thread.
     */
    private val scope: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override val coroutineContext: CoroutineContext get() = scope

    override fun onCleared() {
        super.onCleared()
        // Cancelling this job stops coroutines launched on this CoroutineScope, while
        // viewModelScope is cancelled separately by the ViewModel itself.
        scope[Job]?.cancel()
    }

    /**
     * createInitialState runs on the first read of state rather than during construction, so it
     * may use subclass properties.
     */
    private val stateLazy = lazy { createInitialState() }

    private val mutableStateLazy = lazy { MutableStateFlow(currentState()) }

    /**
     * With default rendezvous capacity, send suspends until a collector of events receives, and
     * each event reaches only one collector.
     */
    private val intents = Channel<Action>()

    val events: Flow<Action> = intents.receiveAsFlow()

    abstract fun createInitialState(): UiState

    protected fun ViewModel.launchIn(block: suspend () -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { block() }

    val state: StateFlow<UiState>
        @JvmName("stateFlow") get() = mutableState().asStateFlow()

    private fun currentState(): UiState = stateLazy.value

    private fun mutableState(): MutableStateFlow<UiState> = mutableStateLazy.value

    protected fun sendAction(builder: () -> Action) {
        val action = builder()
        // Sent from a coroutine because send may suspend until the screen collects events.
        viewModelScope.launch { intents.send(action) }
    }

    protected fun reduce(reducer: UiState.(UiState) -> UiState) {
        val value = state.value
        // The current state is passed both as receiver and argument, so a reducer may read fields
        // through this or it.
        mutableState().value = reducer(value, value)
    }

    /** The same flow as state, for callers that use the getter form. */
    fun getState(): StateFlow<UiState> = state

    fun events(): Flow<Action> = events

    /** reduce for Java callers, whose reducers are plain functions of the state. */
    @JvmName("reduce")
    protected fun reduceState(reducer: (UiState) -> UiState) = reduce { reducer(it) }

    protected fun setState(reducer: UiState.(UiState) -> UiState) = reduce(reducer)

    protected fun emitEffect(builder: () -> Action) = sendAction(builder)

    protected fun setStatus(builder: () -> Action) = sendAction(builder)

    protected fun intent(block: suspend () -> Unit): Job = launchIn(block)

    protected fun runIn(block: suspend () -> Unit): Job = launchIn(block)

    /**
     * Runs block in the given view model's viewModelScope, not this one's.
     */
    @JvmName("launchInViewModel")
    protected fun launchIn(viewModel: ViewModel, block: suspend () -> Unit): Job = viewModel.launchIn(block)

}
