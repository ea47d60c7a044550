/*
 * Shows one guide page chosen by a string key from the launching intent, together with a
 * serializable view-data object. setupContent reads both extras and passes the data's background
 * image URL and the root layout to GlideUtils. It then looks the key up in stepIndexMap to get a
 * step number from 1 to 17. That number decides which of the two content views is visible and
 * which decoded title and text are shown, while step 3 loads a decoded URL into the WebView
 * instead.
 */
package com.torrerix.component.activity

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ActivityStepFiveGuideBinding
import com.torrerix.component.util.GlideUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import java.io.Serializable

import unnamed.StringDecoder

class StepFiveGuideActivity : BaseActivity<ActivityStepFiveGuideBinding>() {

    /**
     * The single-argument inflate creates the layout with no parent, and its root is the
     * ConstraintLayout that setupContent later hands to GlideUtils.
     */
    override fun createViewBinding(): ActivityStepFiveGuideBinding {
        return ActivityStepFiveGuideBinding.inflate(LayoutInflater.from(this))
    }


    /**
     * Maps each decoded key to its step number. setupContent works only with the number, so a key
     * with no entry here yields null and gets no step-specific title or text.
     */
    private val stepIndexMap = hashMapOf<String, Int>(
        StringDecoder.decode("") to 1,
        StringDecoder.decode("") to 2,
        StringDecoder.decode("") to 3,
        StringDecoder.decode("") to 4,
        StringDecoder.decode("") to 5,
        StringDecoder.decode("") to 6,
        StringDecoder.decode("") to 7,
        StringDecoder.decode("") to 8,
        StringDecoder.decode("") to 9,
        StringDecoder.decode("") to 10,
        StringDecoder.decode("") to 11,
        StringDecoder.decode("") to 12,
        StringDecoder.decode("") to 13,
        StringDecoder.decode("") to 14,
        StringDecoder.decode("") to 15,
        StringDecoder.decode("") to 16,
        StringDecoder.decode("") to 17
    )

    /**
     * Returns the field itself rather than a copy, so a caller that puts or removes entries
     * changes which step later setupContent calls select.
     */
    fun getStepIndexMap(): HashMap<String, Int> = stepIndexMap

    override fun setupContent() {
        // May be null when the extra is absent. A null key finds no entry in the map, so the page
        // keeps the layout's own title and content text, with the content view visible.
        val key = intent.getStringExtra(StringDecoder.decode(""))
        // A missing data extra is treated as fatal: the activity throws instead of drawing a page
        // without its background.
        val serializableExtra: Serializable = intent.getSerializableExtra(StringDecoder.decode(""))
            ?: throw NullPointerException(StringDecoder.decode(""))
        // The cast throws ClassCastException if the extra is another Serializable type. After that
        // the value is read only through BaseJsonViewData, for bgImgUrl.
        val data: BaseJsonViewData = serializableExtra as StepFiveGuideViewData
        val root: ConstraintLayout = binding.root
        GlideUtils.loadImage(data.bgImgUrl, root)
        // Only step 3 swaps the text view for the WebView. Every other result, including null for
        // an unknown key, keeps the content text view shown and the WebView gone.
        if (stepIndexMap[key] == 3) {
            binding.activityStepFiveGuideContent.visibility = View.GONE
            binding.activityStepFiveGuideWebview.visibility = View.VISIBLE
        } else {
            binding.activityStepFiveGuideContent.visibility = View.VISIBLE
            binding.activityStepFiveGuideWebview.visibility = View.GONE
        }
        // There is no else branch, so an unmapped key leaves the title and content exactly as the
        // layout set them.
        when (stepIndexMap[key]) {
            1 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            2 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            // Step 3 sets only the title, because its content view was hidden above.
            3 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing URLs to another app.
                binding.activityStepFiveGuideWebview.webViewClient = WebViewClient()
                val view: WebView = binding.activityStepFiveGuideWebview
                val url = StringDecoder.decode("")
                // Lets the analytics SDK hook the page load before the WebView loads it
                JSHookAop.loadUrl(view, url)
                view.loadUrl(url)
            }

            4 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            5 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            6 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            7 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            8 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            9 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            10 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            11 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            13 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            12 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            14 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            15 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            16 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

            // Step 17 is the highest number in stepIndexMap, so this is the last branch any mapped
            // key can reach.
            17 -> {
                binding.activityStepFiveGuideTitle.text = StringDecoder.decode("")
                binding.activityStepFiveGuideContent.text = StringDecoder.decode("")
            }

        }

    }
}
