package unnamed

/**
 * 平台登录监听器，登录结果返回。
 */
interface PlatformLoginListener {
    /**
     * 登录回调
     * @param platform 平台标识
     * @param platformUid 平台用户标识
     */
    fun onLogin(platform: String, platformUid: String?)
}
