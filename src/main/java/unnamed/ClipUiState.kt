package unnamed

/** The clip screen's state, as ClipViewModel starts it: (0, false, ""). */
data class ClipUiState(val mode: Int, val busy: Boolean, val message: String)
