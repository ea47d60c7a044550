/*
 * Holds ANSI escape sequences as compile-time string constants, and helpers that wrap a value in a
 * color code and a reset. Each wrap helper turns its argument into text through string
 * interpolation, so any object can be passed. The trailing reset keeps the color from spilling
 * into later terminal output.
 */
package unnamed

object AnsiColors {
    /**
     * ESC, character 0x1B. Every sequence below is ESC, then '[', then a code, then 'm'.
     */
    const val escapeChar = 0x1B.toChar()

    /**
     * Foreground codes run 30 to 37 for black, red, green, yellow, blue, magenta, cyan and white.
     * The background codes below add 10 to the same index.
     */
    const val black: String = "$escapeChar[30m"
    const val red: String = "$escapeChar[31m"
    const val green: String = "$escapeChar[32m"
    const val yellow: String = "$escapeChar[33m"
    const val blue: String = "$escapeChar[34m"
    const val magenta: String = "$escapeChar[35m"
    const val cyan: String = "$escapeChar[36m"
    const val white: String = "$escapeChar[37m"

    const val blackBg: String = "$escapeChar[40m"
    const val redBg: String = "$escapeChar[41m"
    const val greenBg: String = "$escapeChar[42m"
    const val yellowBg: String = "$escapeChar[43m"
    const val blueBg: String = "$escapeChar[44m"
    const val magentaBg: String = "$escapeChar[45m"
    const val cyanBg: String = "$escapeChar[46m"
    const val whiteBg: String = "$escapeChar[47m"

    // 粗体
    const val blackFgBold: String = "$escapeChar[30,1m"
    const val redFgBold: String = "$escapeChar[31,1m"
    const val greenFgBold: String = "$escapeChar[32,1m"
    const val yellowFgBold: String = "$escapeChar[33,1m"
    const val blueFgBold: String = "$escapeChar[34,1m"
    const val magentaFgBold: String = "$escapeChar[35,1m"
    const val cyanFgBold: String = "$escapeChar[36,1m"
    const val whiteFgBold: String = "$escapeChar[37,1m"

    const val blackBgBold: String = "$escapeChar[40,1m"
    const val redBgBold: String = "$escapeChar[41,1m"
    const val greenBgBold: String = "$escapeChar[42,1m"
    const val yellowBgBold: String = "$escapeChar[43,1m"
    const val blueBgBold: String = "$escapeChar[44,1m"
    const val magentaBgBold: String = "$escapeChar[45,1m"
    const val cyanBgBold: String = "$escapeChar[46,1m"
    const val whiteBgBold: String = "$escapeChar[47,1m"

    // 样式
    const val reset: String = "$escapeChar[0m" // 重置所有样式
    const val bold: String = "$escapeChar[1m" // 粗体/高亮
    const val underline: String = "$escapeChar[4m" // 下划线
    const val inverse: String = "$escapeChar[7m" // 反色（前景色和背景色交换）
    const val blink: String = "$escapeChar[5m" // 闪烁

    /**
     * wrapBlack(42) yields ESC[30m42ESC[0m. The other wrap helpers differ only in the color code.
     */
    fun wrapBlack(string: Any): String {
        return "${black}${string}${reset}"
    }

    fun wrapWhite(string: Any): String {
        return "${white}${string}${reset}"
    }

    fun wrapGreen(string: Any): String {
        return "${green}${string}${reset}"
    }

    fun wrapYellow(string: Any): String {
        return "${yellow}${string}${reset}"
    }

    fun wrapBlue(string: Any): String {
        return "${blue}${string}${reset}"
    }

    fun wrapMagenta(string: Any): String {
        return "${magenta}${string}${reset}"
    }

    fun wrapRed(string: Any): String {
        return "${red}${string}${reset}"
    }
}
