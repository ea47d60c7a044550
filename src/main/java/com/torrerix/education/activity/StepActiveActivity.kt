/*
 * Runs a one-minute note-tapping session. A countdown timer speeds up the falling-note view every
 * six seconds, and when it ends a result dialog either restarts this screen with the same data or
 * closes it. onViewInflate reads the session data from the intent, gives the view four image
 * pairs, starts the timer and loads twelve sounds on a background coroutine. Each note hit plays
 * the sound mapped to its type, and a sound that is not ready yet is loaded on demand. Sound files
 * are downloaded once into a cache folder and reused by later sessions.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepActiveViewData
import com.torrerix.education.databinding.EducationActivityStepActiveBinding
import com.torrerix.education.dialog.StepActiveDialog
import com.torrerix.education.view.NoteFallingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import unnamed.CipherUtil2
import unnamed.ImageLoader

class StepActiveActivity : BaseActivity<EducationActivityStepActiveBinding>() {

    override fun inflateBinding() = EducationActivityStepActiveBinding.inflate(layoutInflater)

    /**
     * Set from the intent in onViewInflate, then read by initData and by the timer's onFinish to
     * build the result dialog.
     */
    private lateinit var viewData: StepActiveViewData

    // 定时器
    private val timer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds the remaining time up to whole seconds. For example, 59990 ms gives 59 + 1 =
            // 60, and 5400 ms gives 6.
            val time = (millisUntilFinished / 1000).toInt() + 1

            // A tick arriving with 60000 ms or more left would read 61 or 62, so such ticks
            // neither update the label nor change the speed.
            if (time != 61 && time != 62) {
                // 每 6 秒加快下落速度并缩短生成间隔
                if (time != 60 && time % 6 == 0) {
                    // The first step happens at 54, which gives speed 8 and interval 590. If every
                    // multiple of six down to 6 is reached, nine steps end at speed 24 and
                    // interval 110.
                    fallSpeed += 2f
                    spawnFrequency -= 60
                    getBinding().nodeView.setFallSpeed(fallSpeed)
                    getBinding().nodeView.setSpawnFrequency(spawnFrequency)
                }

                getBinding().time.text = "$time"
            }
        }

        override fun onFinish() {
            // Once time is up, every note is lit and the view's hit count becomes the score passed
            // to the dialog.
            getBinding().nodeView.setAllLit(true)
            getBinding().time.text = CipherUtil2.decrypt("")
            StepActiveDialog(
                this@StepActiveActivity,
                viewData,
                getBinding().nodeView.getCheckedNumber(),
                object : StepActiveDialog.StepActiveListener {
                    // Restarts the session by finishing this instance and opening a new one with
                    // the same viewData under the same extra key.
                    override fun onCancel() {
                        finish()
                        val intent =
                            Intent(this@StepActiveActivity, StepActiveActivity::class.java)
                        intent.putExtra(CipherUtil2.decrypt(""), viewData)
                        startActivity(intent)
                    }

                    override fun onFinish() {
                        finish()
                    }

                }).show()


        }
    }

    /**
     * Declared after timer, but only the timer's callbacks read it, and those run after
     * construction.
     */
    private var fallSpeed = 6f

    private var spawnFrequency = 650L

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending onTick or onFinish, so no callback touches the binding or
        // opens the dialog after destroy.
        timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends the session outright, so the timer never runs while the activity
        // is in the background.
        this.finish()
    }

    override fun onViewInflate() {
        // Throws if the extra is missing or of another type. The same key must be used when this
        // activity is relaunched from the dialog.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as StepActiveViewData
        timer.start()

        getBinding().nodeView.setFallSpeed(fallSpeed)
        getBinding().nodeView.setSpawnFrequency(spawnFrequency)
        getBinding().nodeView.addImagePair(viewData.unImgUrl1, viewData.imgUrl1)
        getBinding().nodeView.addImagePair(viewData.unImgUrl2, viewData.imgUrl2)
        getBinding().nodeView.addImagePair(viewData.unImgUrl3, viewData.imgUrl3)
        getBinding().nodeView.addImagePair(viewData.unImgUrl4, viewData.imgUrl4)

        // The pool must exist before any loadSound call, because loadSound writes through the
        // lateinit soundPool.
        initSoundPool()
        lifecycleScope.launch(Dispatchers.IO) {
        (1..12).forEach { level ->
                loadSound(level)
            }
        }

        // The view reports hits through its own listener type, and the type it passes selects the
        // sound in playSound.
        getBinding().nodeView.setOnClickListener(object : NoteFallingView.OnNoteHitListener {
            override fun onNoteHit(type: Int) {
                playSound(type)
            }
        })
        initData()
    }


    private lateinit var soundPool: SoundPool
    /**
     * Maps note type to the sample id returned by SoundPool.load. A type is missing until its load
     * succeeds.
     */
    private val soundIds = mutableMapOf<Int, Int>()
    private val soundFiles = mutableMapOf<Int, File>()
    private val tag = CipherUtil2.decrypt("")


    private fun playSound(type: Int) {
        val soundId = soundIds[type]
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        } else {
            // On a miss the current hit stays silent, and the load is scheduled so that later hits
            // of this type can play.
            lifecycleScope.launch(Dispatchers.IO) {
                loadSound(type)
            }

        }
    }

    private fun initSoundPool() {
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // Up to eight samples can sound at once, so fast hits overlap instead of cutting each
        // other off.
        soundPool = SoundPool.Builder()
            .setMaxStreams(8)
            .setAudioAttributes(audioAttrs)
            .build()

        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            onSoundLoaded(soundPool, sampleId, status)
        }


    }

    private fun loadSound(type: Int) {
        try {
            val compositionType: String
            val compositionUrl: String
            // Only types 1 to 12 have a name and a URL. Any other type returns here and nothing is
            // loaded.
            when (type) {
                1 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                2 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                3 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                4 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                5 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                6 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                7 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                8 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                9 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                10 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                11 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                12 -> {
                    compositionType = CipherUtil2.decrypt("")
                    compositionUrl = CipherUtil2.decrypt("")
                }

                else -> {
                    return
                }
            }

            // The right-hand cacheDir is still the activity's cache directory, because the local
            // val shadows it only after this line.
            val cacheDir = File(cacheDir, CipherUtil2.decrypt(""))
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val fileName = "$compositionType${CipherUtil2.decrypt("")}"
            val soundFile = File(cacheDir, fileName)
            // A cached file is reused without any network access, so only the first run for each
            // type downloads.
            if (!soundFile.exists()) {
                // 从网络下载
                val url = URL(compositionUrl)
                val connection = url.openConnection()
                connection.connect()

                connection.getInputStream().use { input ->
                    FileOutputStream(soundFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            // SoundPool returns 0 when it cannot load the file. The id is stored as soon as load
            // returns, which can be before decoding has finished.
            val soundId = soundPool.load(soundFile.path, 1)
            if (soundId != 0) {
                soundIds[type] = soundId
                soundFiles[type] = soundFile
            }
        } catch (e: Exception) {
            // A failed download or load is only logged, and the type stays out of soundIds, so the
            // next hit retries through playSound.
            Log.e(
                CipherUtil2.decrypt(""),
                "${CipherUtil2.decrypt("")}$type${CipherUtil2.decrypt("")}${e.message}"
            )
        }
    }

    private fun onSoundLoaded(soundPool: SoundPool, sampleId: Int, status: Int) {

    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)

        // Color.parseColor throws if themeColor is not a colour string it recognises.
        getBinding().time.setTextColor(Color.parseColor(viewData.themeColor))

        ImageLoader.with(this).load(viewData.clockImgUrl).into(getBinding().img)
    }
}
