// Stand-in for the maker's debug-tool SDK list page (com.talratra.guang.debugtools.DebugToolPageActivity), which no
// registry serves: a plain page.
package com.talratra.guang.debugtools;

import android.app.Activity;

public class DebugToolPageActivity extends Activity {
}
