// Stand-in for the CSJ/Pangle SDK's TTDislikeDialogAbstract (not served): an app-made dislike dialog and its list views.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) { super(context); }

    public abstract int[] getTTDislikeListViewIds();
}
