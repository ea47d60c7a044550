/*
 * Device change, bind and release callbacks; onDeviceBound defaults to doing nothing.
 */
package unnamed

import android.content.Context

interface DeviceListener<T> where T : LaunchHandler {
	fun onDeviceChanged(device: T)

	fun onDeviceBound(context: Context, device: T) {
	}

	fun onDeviceReleased()
}
