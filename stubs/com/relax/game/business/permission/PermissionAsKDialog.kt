// Stand-in for the maker's permission prompt (com.relax.game.business.permission.PermissionAsKDialog), which no
// registry serves. It shows no prompt, so the permissions stay as they were.
package com.relax.game.business.permission

import androidx.fragment.app.FragmentActivity

class PermissionAsKDialog {
    fun showDialog(activity: FragmentActivity) {
    }
}
