// Stand-in for the GDT ad SDK's GDTAppDialogClickListener (not served): which button of the app dialog was pressed.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int type);
}
