// Stand-in for the maker's login SDK dialog base (com.talratra.guang.support.login.dialogs.BaseMinWidthDialog), which
// no registry serves: only its listener types are used here. The login dialogs' listeners extend them, and the
// privacy check box takes any of them.
package com.talratra.guang.support.login.dialogs;

public class BaseMinWidthDialog {
    public interface BaseListener {
        void onDialogCancel();

        void onLoginCancelled();
    }

    public interface ItemClickListener extends BaseListener {
    }

    public interface OnItemClickListener extends BaseListener {
    }
}
