/*
 * Fetches reward and new-user data over the network and keeps reward, count and flag values in
 * MMKV storage. Each fetch method builds a JSON request from an action and a parameter object and
 * hands it to RequestNetData.getActive. Its callback parses a string field with Gson and posts the
 * outcome to one of the LiveData fields, so callers observe those fields instead of getting a
 * return value. The storage helpers read and write through MmkvManager.getInstance4, and the point
 * helpers scale fetched points before they are added to a stored total.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.isNewUser
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject

class RewardViewModel {

    /**
     * Receives the results of fetchDoubledReward, carrying the caller's doubling, payout-dialog
     * and action-type choices. Null is posted when the response has no usable data string.
     */
    val firstRewardLiveData = MutableLiveData<RewardData>()
    val secondRewardLiveData = MutableLiveData<RewardData>()
    /**
     * thirdRewardLiveData and fourthRewardLiveData are var, so a caller can replace the instance;
     * observers registered on the old instance then stop receiving posts.
     */
    var thirdRewardLiveData = MutableLiveData<RewardData>()
    var fourthRewardLiveData = MutableLiveData<RewardData>()
    /**
     * Only fetchNewUserStatus posts here, and it posts false both for a blank response and for a
     * missing newUserProcess object.
     */
    var newUserLiveData = MutableLiveData<Boolean>()

    /**
     * Posts a parsed RewardData, or null, to fourthRewardLiveData once the response arrives;
     * nothing is returned to the caller.
     */
    fun fetchFourthReward() {
        val action = CipherUtil2.decrypt("")
        val request = JSONObject()
        val param = JSONObject()
        // The parameter object carries the fixed integers 1 and 0 under two decrypted keys.
        param.put( CipherUtil2.decrypt("") ,1)
        param.put(CipherUtil2.decrypt(""),0)
        request.put(CipherUtil2.decrypt(""),action)
        request.put(CipherUtil2.decrypt(""),param)
        val activeCallback = object : JsonCallback(){
            override fun callback(jsonObject: JSONObject) {
                // JSONObject.get throws JSONException when the key is absent, so only a null or
                // blank string reaches the else branch.
                val bizData = jsonObject.get(CipherUtil2.decrypt("")) as String?
                if (!bizData.isNullOrBlank()) {
                    val result: RewardData =
                        Gson().fromJson(bizData, RewardData::class.java)
                    // postValue can be called from a background thread; if several posts arrive
                    // before the main thread runs, observers see only the latest value.
                    fourthRewardLiveData.postValue(result)
                }else{
                    fourthRewardLiveData.postValue(null)
                }
            }
        }
        // The request runs asynchronously, so the method returns before the callback fires.
        RequestNetData.getActive(request, activeCallback)
    }

    /**
     * Sends an empty parameter object and maps the reply to a single Boolean on newUserLiveData.
     */
    fun fetchNewUserStatus() {
        val action = CipherUtil2.decrypt("")
        val request = JSONObject()
        request.put(CipherUtil2.decrypt(""),action)
        request.put(CipherUtil2.decrypt(""),JSONObject())
        val activeCallback = object : JsonCallback(){
            override fun callback(jsonObject: JSONObject) {
                val bizData = jsonObject.get(CipherUtil2.decrypt("")) as String?
                if (!bizData.isNullOrBlank()) {
                    val result: isNewUser =
                        Gson().fromJson(bizData, isNewUser::class.java)

                    // 检查 newUserProcess 是否为 null
                    if (result.data.newUserProcess != null) {
                        newUserLiveData.postValue(result.data.newUserProcess.newUserProcess)
                    } else {
                        newUserLiveData.postValue(false) // 如果 newUserProcess 为 null，则发送 false
                    }
                }else{
                    newUserLiveData.postValue(false)
                }
            }
        }
        RequestNetData.getActive(request, activeCallback)
    }

    /**
     * Has the same shape as fetchFourthReward but posts to thirdRewardLiveData.
     */
    fun fetchThirdReward() {
        val action = CipherUtil2.decrypt("")
        val request = JSONObject()
        val param = JSONObject()
        param.put( CipherUtil2.decrypt("") ,1)
        param.put(CipherUtil2.decrypt(""),0)
        request.put(CipherUtil2.decrypt(""),action)
        request.put(CipherUtil2.decrypt(""),param)
        val activeCallback = object : JsonCallback(){
            override fun callback(jsonObject: JSONObject) {
                val bizData = jsonObject.get(CipherUtil2.decrypt("")) as String?
                if (!bizData.isNullOrBlank()) {
                    val result: RewardData =
                        Gson().fromJson(bizData, RewardData::class.java)
                    thirdRewardLiveData.postValue(result)
                }else{
                    thirdRewardLiveData.postValue(null)
                }
            }
        }
        RequestNetData.getActive(request, activeCallback)
    }

    /**
     * Has the same shape as fetchFourthReward but posts to secondRewardLiveData.
     */
    fun fetchSecondReward() {
        val action = CipherUtil2.decrypt("")
        val request = JSONObject()
        val param = JSONObject()
        param.put( CipherUtil2.decrypt("") ,1)
        param.put(CipherUtil2.decrypt(""),0)
        request.put(CipherUtil2.decrypt(""),action)
        request.put(CipherUtil2.decrypt(""),param)
        val activeCallback = object : JsonCallback(){
            override fun callback(jsonObject: JSONObject) {
                val bizData = jsonObject.get(CipherUtil2.decrypt("")) as String?
                if (!bizData.isNullOrBlank()) {
                    val result: RewardData =
                        Gson().fromJson(bizData, RewardData::class.java)
                    secondRewardLiveData.postValue(result)
                }else{
                    secondRewardLiveData.postValue(null)
                }
            }
        }
        RequestNetData.getActive(request, activeCallback)
    }

    /**
     * With no arguments, the posted result has showPayoutsDialog false, doubling true and
     * actionTypeData ActionTypeData.NULL.
     */
    fun fetchDoubledReward(
        showPayoutsDialog: Boolean = false,
        doubling: Boolean = true,
        actionTypeData: ActionTypeData = ActionTypeData.NULL
    ) {
        val action = CipherUtil2.decrypt("")
        val request = JSONObject()
        val param = JSONObject()
        param.put(CipherUtil2.decrypt(""), 1)
        param.put(CipherUtil2.decrypt(""), 0)
        request.put(CipherUtil2.decrypt(""), action)
        request.put(CipherUtil2.decrypt(""), param)

        val activeCallback = object : JsonCallback() {
            override fun callback(jsonObject: JSONObject) {
                val bizData = jsonObject[CipherUtil2.decrypt("")] as String?
                if (!bizData.isNullOrBlank()) {
                    val result: RewardData = Gson().fromJson(bizData, RewardData::class.java)
                    // 更新结果数据，包括 doubling 和 showPayoutsDialog
                    result.doubling = doubling
                    result.showPayoutsDialog = showPayoutsDialog
                    result.actionTypeData = actionTypeData
                    // The fields are set before posting so that observers of firstRewardLiveData
                    // can tell which call produced the value.
                    firstRewardLiveData.postValue(result)
                } else {
                    firstRewardLiveData.postValue(null)
                }
            }
        }
        RequestNetData.getActive(request, activeCallback)
    }


    /**
     * Reads false until setPayoutsDialogFlag has stored true.
     */
    fun isPayoutsDialogShown(context: Context): Boolean {
        val mmkv = MmkvManager.getInstance4(context)
        return mmkv.getBoolean(CipherUtil2.decrypt(""), false)
    }

    fun setPayoutsDialogFlag(context: Context) {
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putBoolean(CipherUtil2.decrypt(""), true)
    }

// 存储新用户标志
    fun saveNewUserFlag(context: Context, newUserFlag: Boolean) {
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putBoolean(CipherUtil2.decrypt(""), newUserFlag)
    }

    // 检查是否已经存储了 newUserFlag
    fun isNewUserFlagSet(context: Context): Boolean {
        val mmkv = MmkvManager.getInstance4(context)
        return mmkv.getBoolean(CipherUtil2.decrypt(""), false)
    }
    // 提取 point 字段并进行转换
    fun convertPoint(rewardData: RewardData?): Float {
        val point =  rewardData?.data?.integral?.point ?: 0.0f
        // Divides by 10000, so a point of 25000 gives 2.5; a null rewardData or a missing integral
        // gives 0.
        val pointMoney = point / 10000
        return pointMoney
    }


    // 提取 optionPoint 字段并进行转换
    fun convertOptionPoint(optionPoint: RewardData?): Float {
        // For example, an optionPoint of 5000 gives 0.5.
        val point = optionPoint?.data?.integral?.optionPoint ?: 0.0f
        val pointMoney =   point / 10000
        return pointMoney
    }

    // 从 MMKV 中获取已保存的 totalPoint 总和
    fun getSavedTotalPoint(context: Context): Float {
        val mmkv = MmkvManager.getInstance4(context)
        return mmkv.getFloat(CipherUtil2.decrypt(""), 0f)
    }

    // 设置 doubling 为 true 并将其存储到 MMKV 中
    fun setDoublingFlag(context: Context) {
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putBoolean(CipherUtil2.decrypt(""), true)
    }

    // 检查 doubling 是否为 true
    fun isDoublingEnabled(context: Context): Boolean {
        val mmkv = MmkvManager.getInstance4(context)
        return mmkv.getBoolean(CipherUtil2.decrypt(""), false)
    }

    // 保存 totalPoint 到 MMKV
    fun setTotalPoint(totalPoint: Float, context: Context) {
        // Once the doubling flag is set, this method stops writing and the total changes only
        // through storeTotalPoint or addPointsToTotal.
        val doubling = isDoublingEnabled(context)
        if (doubling) return
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putFloat(CipherUtil2.decrypt(""), totalPoint)
    }

    // 保存当前次数到 MMKV
    fun saveCount(time: Int, context: Context) {
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putInt(CipherUtil2.decrypt(""), time)
    }

    // 获取保存的次数
    fun getSavedCount(context: Context): Int {
        val mmkv = MmkvManager.getInstance4(context)
        return mmkv.getInt(CipherUtil2.decrypt(""), 0)
    }

    // 存储 totalPoint 到 MMKV
    fun storeTotalPoint(totalPoint: Float, context: Context) {
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putFloat(CipherUtil2.decrypt(""), totalPoint)
    }

    /** A payout from [money]: what stays, [remaining], is the stored total. */
    fun exchangeMoney(money: Float, remaining: Float, context: Context) {
        storeTotalPoint(remaining, context)
    }

    // 将 optionPoint 的值转换为 pointMoney 并加上本地存储的 totalPoint
    fun addPointsToTotal(rewardData: RewardData?, context: Context) {
        // Runs only when the doubling flag is set, the opposite of setTotalPoint. For example, an
        // optionPoint of 5000 and a saved total of 1.2 store 1.7.
        if (!isDoublingEnabled(context)) return

        val pointMoney = convertOptionPoint(rewardData)
        var savedTotalPoint = getSavedTotalPoint(context)
        savedTotalPoint += pointMoney
        storeTotalPoint(savedTotalPoint, context)
    }

    // 检查是否已经存储了奖励标志
    fun isRewardFlagSet(context: Context): Boolean {
        val mmkv = MmkvManager.getInstance4(context) // 获取 MMKV 实例
        return mmkv.getBoolean(CipherUtil2.decrypt(""), false)
    }

    /**
     * Writes true; no method in this class writes false through this setter.
     */
    fun setRewardFlag(context: Context) {
        val mmkv = MmkvManager.getInstance4(context)
        mmkv.putBoolean(CipherUtil2.decrypt(""), true)
    }
}
