/*
 * Defines the user actions a planner screen can send as one sealed type, so a when over them can
 * cover every case.
 */
package unnamed

import com.torrerix.component.data.Plan

internal sealed class UiAction {

    /**
     * When no plan is passed, a new Plan() is used.
     */
    data class ComponentSelected(val activeComponent: PlannerComponent, val plan: Plan = Plan()) : UiAction()

    object Back : UiAction()

    object Dismiss : UiAction()

    object Refresh : UiAction()

    object Cancel: UiAction()

    data class PlanSelected(val plan: Plan) : UiAction()

    data class PlanChanged(val plan: Plan) : UiAction()

    data class OperateChanged(val operate: Int) : UiAction()

    data class PlanSubmitted(val plan: Plan) : UiAction()

    data class MonthSelected(val selectedMonth: Int) : UiAction()
}
