/*
 * Matches a whole text against a pattern made of literal runs, '?' and '*', optionally ignoring
 * case in literals. Each call to matches splits the pattern into tokens again and walks them over
 * the text. A literal after '*' is searched for further on, and its next later occurrence is
 * pushed on a stack, so the walk can resume from there if an attempt fails.
 */
package unnamed

import java.util.Stack

/**
 * 通配符匹配, 支持'?'与'*'
 *
 */
class WildcardPattern
/**
* @param pattern       匹配的表达式
* @param ignoreCase    指定匹配是否区分字母大小写.
*/
constructor(private val pattern: String//匹配的表达式
, private val ignoreCase: Boolean // 是否忽略大小写
= false) {

    // Returns the first index at or after strStartIndex where search occurs, or -1. For example,
    // "abcabc" from 2 with "bc" tries 2 and 3, then returns 4.
    private fun indexOfFrom(str: String, strStartIndex: Int, search: String): Int {
        val lastIndex = str.length - search.length
        if (lastIndex < strStartIndex) {
            return -1
        }

        var i = strStartIndex
        while (true) {
            if (regionMatchesAt(str, i, search)) {
                return i
            }
            if (i == lastIndex) {
                return -1
            }
            i++
        }
    }

    private fun regionMatchesAt(str: String, strStartIndex: Int, search: String): Boolean {
        return str.regionMatches(
            strStartIndex,
            search,
            0,
            search.length,
            ignoreCase
        )
    }

    // Splits the pattern into tokens, for example "a**?b" into ["a", "*", "?", "b"]. Literals stay
    // whole, each '?' is its own token, and a run of '*' collapses to one.
    private fun splitPattern(text: String): Array<String> {
        val patternIndex = text.indexOf('?')
        if (patternIndex == -1 && text.indexOf('*') == -1) {
            return arrayOf(text)
        }

        val src = text.toCharArray()
        val list = ArrayList<String>()
        val buffer = StringBuilder()
        for (i in src.indices) {
            if (src[i] == '?' || src[i] == '*') {
                if (buffer.isNotEmpty()) {
                    list.add(buffer.toString())
                    buffer.setLength(0)
                }

                if (src[i] == '?') {
                    list.add("?")
                } else if (list.isEmpty() || (i > 0 && list[list.size - 1] != "*")) {
                    list.add("*")
                }
            } else {
                buffer.append(src[i])
            }
        }
        if (buffer.isNotEmpty()) {
            list.add(buffer.toString())
        }
        return list.toTypedArray<String>()
    }

    /**
     * 比较
     * @param o obj
     * @return boolean
     */
    override fun equals(o: Any?): Boolean {
        // ignoreCase is not compared, so patterns differing only in case handling are equal, which
        // is consistent with hashCode.
        return o === this || o is WildcardPattern && o.pattern == this.pattern
    }

    override fun hashCode(): Int {
        return this.pattern.hashCode()
    }

    override fun toString(): String {
        return this.pattern
    }

    /**
     * 开始比较
     *
     * @param text 源字符串
     * @return boolean
     */
    fun matches(text: String): Boolean {
        val patterns = splitPattern(this.pattern)
        // Each entry is {token index, text index}, used to retry a literal at its next occurrence.
        val stack = Stack<IntArray>()
        var targetIndex = 0
        var matchIndex = 0
        var backtrack = false
        do {
            // A popped entry restarts from that token with backtrack on, so the literal is
            // searched again from the saved position.
            if (stack.size > 0) {
                val backtrackStatus = stack.pop()
                matchIndex = backtrackStatus[0]
                targetIndex = backtrackStatus[1]
                backtrack = true
            }

            while (matchIndex < patterns.size) {
                if (patterns[matchIndex] == "?") {
                    ++targetIndex
                    if (targetIndex > text.length) {
                        break
                    }
                } else if (patterns[matchIndex] == "*") {
                    // A trailing '*' consumes the rest of the text; any other '*' only enables a
                    // forward search for the next literal.
                    if (matchIndex == patterns.size - 1) {
                        targetIndex = text.length
                    }
                    backtrack = true
                    ++matchIndex
                    continue
                } else {
                    if (backtrack) {
                        targetIndex = indexOfFrom(text, targetIndex, patterns[matchIndex]!!)
                        if (targetIndex == -1) {
                            break
                        }

                        // Saves the literal's next occurrence after this one, so a failed attempt
                        // can retry with that later match.
                        val index =
                            indexOfFrom(text, targetIndex + 1, patterns[matchIndex]!!)
                        if (index >= 0) {
                            stack.push(intArrayOf(matchIndex, index))
                        }
                    } else if (!regionMatchesAt(text, targetIndex, patterns[matchIndex]!!)) {
                        break
                    }

                    targetIndex += patterns[matchIndex]!!.length
                }

                backtrack = false
                ++matchIndex
            }

            // Succeeds only if every token is used and the text is fully consumed. For "a*b" on
            // "axbyb", the first attempt matches b at 2 and ends at 3, which fails; the pushed
            // retry matches b at 4 and ends at 5.
            if (matchIndex == patterns.size && targetIndex == text.length) {
                return true
            }
        } while (stack.size > 0)

        return false
    }

    companion object {

        /**
         * Always builds a case-sensitive pattern.
         */
        fun compile(pattern: String): WildcardPattern {
            return WildcardPattern(pattern)
        }
    }
}
