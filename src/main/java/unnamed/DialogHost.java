/*
 * Host contract for progress display, attach and detach events, and dialog access.
 */
package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

public interface DialogHost {

    void showProgress();

    void hideProgress();

    void onAttach();

    void onDetach();

    BaseAntiDialog getDialog();
}
