/*
 * Inflates the binding of its layout and sets its root as content. The binding is not kept, so
 * nothing here reaches the views afterwards.
 */
package com.torrerix.tool.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.tool.databinding.ToolActivityScratchRedBagCollectAndHistoryBinding

/** Opened by the scratch red-bag view's collect and history buttons; no file holds its screen code, so it shows its layout. */
class ScratchRedBagCollectAndHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ToolActivityScratchRedBagCollectAndHistoryBinding.inflate(layoutInflater).root)
    }
}
