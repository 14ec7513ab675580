/*
 * Models the AI zone as a closed set: four singleton states plus one Input data state, so a when
 * over AiState can be checked for every case. The file also declares the request options and two
 * classes the AI screen uses.
 */
package unnamed

/** A state of the clip screen's AI zone; the states are in AiStates. */
sealed interface AiState

/** The AI zone's states: options shown, request running, prompt input, result shown, trial used up. */
object AiStates {
    object Idle : AiState
    object Thinking : AiState

    /** Waiting for a prompt for option; message is the hint shown, inputEmpty whether the prompt is empty. */
    data class Input(val option: AiOption, val message: String, val inputEmpty: Boolean) : AiState
    object Result : AiState
    object Limited : AiState
}

/** What an AI request asks for. */
enum class AiOption { Summary, Tags, ContinueWrite, Create, Ask }

/** The clip screen's AI view model (its requests run on the activity's lifecycleScope). */
class AiViewModel : androidx.lifecycle.ViewModel()

/** Context handed to summary prompts. */
class AiContext
