/*
 * Prints the DateInfo built by the DateUtils2 instance; main ignores its arguments.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun printWalk(){
    val inst = DateUtils2.instance
    val dateInfo: DateUtils2.DateInfo = inst.buildDateInfo()

    println(dateInfo)
}

fun main(args: Array<String>) {
    printWalk()
}
