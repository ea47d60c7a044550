/*
 * Inflates its layout's binding and sets the root as content. No reference to the binding is kept,
 * so no code here touches its views later.
 */
package com.torrerix.tool.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.tool.databinding.ToolActivitySaveMoneyCanEarnAndWishAndGoalBinding

/** Opened by the save-money can view's earn, wish and goal buttons; no file holds its screen code, so it shows its layout. */
class SaveMoneyCanEarnAndWishAndGoalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ToolActivitySaveMoneyCanEarnAndWishAndGoalBinding.inflate(layoutInflater).root)
    }
}
