/*
 * Holds one immutable snapshot of the planner screen: active component, selected date, picker
 * state, and date and plan lists for last, this and next week.
 */
package unnamed

import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate

/**
 * Every property has a default and each list starts empty, so a no-argument instance is valid;
 * updates need copy().
 */
data class PlannerState(
    val activeComponent: PlannerComponent = PlannerComponent.Default,
    val selectedPlanDate: PlanDate = PlanDate(2024, 1, 1, 1),
    val pickerUiState: PickerUiState = PickerUiState(),
    val thisWeekDate: List<PlanDate> = listOf(),
    val lastWeekDate: List<PlanDate> = listOf(),
    val nextWeekDate: List<PlanDate> = listOf(),
    val lastWeek: List<Plan> = listOf(),
    val thisWeek: List<Plan> = listOf(),
    val nextWeek: List<Plan> = listOf()
)
