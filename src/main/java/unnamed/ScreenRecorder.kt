package unnamed

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.util.Log

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 录屏帮助类
 */
object ScreenRecorder {
    var resultCode: Int = 0
    var resultData: Intent? = null

    private var projectionManager: MediaProjectionManager? = null    // 管理MediaProjection
    private var mediaProjection: MediaProjection? = null // 实际截屏者
    private var mediaRecorder: MediaRecorder? = null    // 音视频录制管理器

    var filePath = ""    // 录屏文件的路径
        private set

    private var recording = false

    var fileName: String = ""
        private set

    private fun createOutputFile(context: Context): File {
        // 文件名取当前时间
        val dateFormat = StringDecoder.decrypt("")
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        val timestamp = sdf.format(Date())
        fileName = timestamp
        // 输出路径，在程序的私有路径，不用申请权限
        val outputFile = StringDecoder.decrypt("") + fileName + StringDecoder.decrypt("")
        val fileDir = File(context.filesDir, StringDecoder.decrypt(""))
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        return File(fileDir, outputFile)
    }

    fun start(context: Context) {
        try {
            projectionManager = context.getSystemService(
                StringDecoder.decrypt("")
            ) as MediaProjectionManager
            mediaProjection = projectionManager?.getMediaProjection(resultCode, resultData!!)
            val mediaRecorder = MediaRecorder()
            // 配置录制参数
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setVideoSize(1280, 720)
            mediaRecorder.setVideoFrameRate(30)
            mediaRecorder.setVideoEncodingBitRate(512 * 1000)
            val outputFile = createOutputFile(context)
            filePath = outputFile.absolutePath
            mediaRecorder.setOutputFile(outputFile.absolutePath)
            mediaRecorder.prepare()
            this.mediaRecorder = mediaRecorder
            mediaRecorder.start()

            mediaProjection?.createVirtualDisplay(
                StringDecoder.decrypt(""),
                1280, 720,
                context.resources.displayMetrics.densityDpi,
                0,
                this.mediaRecorder?.surface, null, null
            )
            recording = true
        } catch (e: IOException) {
            Log.e(StringDecoder.decrypt(""), StringDecoder.decrypt("") + e.message)
        }
    }

    fun stop() {
        recording = false
        mediaRecorder?.stop()
        mediaRecorder?.reset()
        mediaProjection?.stop()
    }
}
