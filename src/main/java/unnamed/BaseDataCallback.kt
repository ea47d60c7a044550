package unnamed

import com.relax.game.data.bean.BaseData

interface BaseDataCallback {
    fun callback(data: BaseData?)
}
