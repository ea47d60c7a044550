package unnamed

object ModeDispatcher {

    private fun createLauncher(): DeviceIntentLauncher<out LaunchHandler> {
        if (RomDetector2.isRomTypeSix()) {
            return DeviceActivator()
        } else {
            if (RomDetector2.isRomTypeThree()) {
                return  DeviceIntentLauncher()
            } else {
                return DeviceIntentLauncher()
            }
        }
    }

    fun launch() {
        if (RomDetector2.isRomTypeSix()) {
            DeviceActivator().launch(ActiveSdkBridge())
        } else if (RomDetector2.isRomTypeThree()) {
            DeviceIntentLauncher().launch(YuGuActiveSource())
        } else {
            DeviceIntentLauncher().launch(YuGuActiveListProvider())
        }
    }

    fun release() {
        createLauncher().onDeviceReleased()
    }
}
