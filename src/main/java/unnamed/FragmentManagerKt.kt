/*
 * Runs a block of fragment operations as one transaction that commits immediately and tolerates
 * state loss.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

inline fun FragmentManager.inTransaction(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply(block).commitNowAllowingStateLoss()
}
