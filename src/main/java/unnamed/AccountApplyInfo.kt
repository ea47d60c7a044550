package unnamed

/**
 * 互金申请进入落地页，额外字段信息构建类对象
 */
data class AccountApplyInfo(
    var status: Boolean = false,//机审结果，true为有结果不再进入审核
    var city: String? = null,//市
    var province: String? = null,//省
    var winningIdea: String? = null,//竞价想法：
    var marketingPlatform: String? = null,//营销平台id
    var materialId: String? = null,//获客素材id
    var materialAccountId: String? = null,//获客素材账户
    var isCancelAccount: Boolean = false,//账户是否注销
    var isCanCancel: Boolean = false,//是否可注销账户
    var applyCancelTime: Long? = null,//账户注销时间，毫秒数
    var isShowNotice: Boolean = false,//是否展示banner、弹窗通知
    var noticeContent: String? = null,//banner、弹窗通知内容
    var noticeTitle: String? = null,//弹窗通知标题
    var activityChannel: String? = null,//活动渠道
    var isNatureChannel: Boolean = true,//true 自然渠道；false 非自然渠道
    var attributionType: Int = 0,//匹配方式：黑盒归因、模糊匹配等等
    var attributionCount: Int = 1,//归因次数
    var isAttributionSuccess: Boolean = false,//本次归因是否匹配成功,ststus = true，该值不用关注
    var currentCity: String? = null,//当前设备所在城市
    var currentCityIsBlack: Boolean = false,//当前设备所在城市是否黑名单，true 存在黑名单；false，不存在
    var packageNameList: List<String>? = null,//packageNameList 危险应用列表
    var tongDunTimeout: Long = 0,//tongDunTimeout 同盾调用时长
    var isLogicNature: Boolean? = null,//自然与非自然的逻辑划分结果，true为自然流量，false等同于付费流量
    var code: Int = 0, // 申请数据来源
    var customizeCodeList: List<String>? = null, // 埋点方传入的自定义数据介入点编码
)
