package unnamed

/** State of the planner's date picker (nothing set yet). */
class PickerUiState
