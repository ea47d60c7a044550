/*
 * Holds shared LiveData for the latest voice record and maps a decibel value to one of six level
 * descriptions.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.tool.data.VoiceRecordInfo

/**
 * save voice record data
 *
 */
object VoiceRecordHolder {
    var voiceRecordData = MutableLiveData<VoiceRecordInfo>()

    fun getVoiceLevelDescription(decibel: Double): String {
        // Each bound is an inclusive upper limit, checked in order. For example, 30 falls in the
        // first band, 30.1 in the second, and anything above 110 in the last.
        return when {
            decibel <= 30 -> {
                StringDecoder.decode("")
            }

            decibel <= 50 -> {
                StringDecoder.decode("")
            }

            decibel <= 70 -> {
                StringDecoder.decode("")
            }

            decibel <= 90 -> {
                StringDecoder.decode("")
            }

            decibel <= 110 -> {
                StringDecoder.decode("")
            }

            else -> {
                StringDecoder.decode("")
            }
        }
    }
}
