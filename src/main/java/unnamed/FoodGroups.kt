/*
 * Groups food names into five categories, each defaulting to an empty list when omitted.
 */
package unnamed

data class FoodGroups(
    val vegetable: List<String> = emptyList(), // 素菜
    val meat: List<String> = emptyList(),      // 荤菜
    val fruit: List<String> = emptyList(),     // 水果
    val seaFood: List<String> = emptyList(),   // 海鲜
    val other: List<String> = emptyList()      // 其它
)
