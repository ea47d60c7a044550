package unnamed

/** The planner's part on screen. */
enum class PlannerComponent { Default }
