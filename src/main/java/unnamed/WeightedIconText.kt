package unnamed

data class WeightedIconText(
    val weight: Float,     // весовой коэффициент
    val color: Int,        // цвет
    val text: String,
    val iconPath: String? = null  // путь к иконке, если нет — null
)
