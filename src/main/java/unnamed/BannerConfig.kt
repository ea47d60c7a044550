package unnamed

/**
 * 显示配置
 * @property horizontalMargin: 水平边距
 * @property themeColor: 主色调
 * @property title: 标题
 * @property content: 内容
 * @property btntext: 按钮文本
 * @property image: 图片地址 (tool_dialog_tip has no image view to show it)
 */
data class BannerConfig(
    var horizontalMargin: Int = 26,
    var themeColor: String,
    var title: String,
    var content: String,
    var btntext: String = StringDecoder.decrypt(""),
    var image: String = ""
)
