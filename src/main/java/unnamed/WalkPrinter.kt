package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import com.torrerix.component.data.DateInfoWalk

@RequiresApi(Build.VERSION_CODES.O)
fun printWalk(){
    val inst = DateUtils2.instance
    val dateInfo: DateInfoWalk = inst.buildDateInfo()

    println(dateInfo)
}

fun main(args: Array<String>) {
    printWalk()
}
