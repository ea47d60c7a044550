package unnamed

data class DialogConfig(
    var themeColor: String,//本次弹窗的主题色
    var title: String,//大标题
    var content: String,//内容
    var cancelBtnText: String,//取消按钮文字
    var sureBtnText: String,//确认按钮文字
    var horizontalMargin: Int = 27
)
