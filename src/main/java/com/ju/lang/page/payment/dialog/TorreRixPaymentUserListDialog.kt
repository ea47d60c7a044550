/*
 * A fragment that fills a vertical container with six built-in user rows (avatar, name and an
 * amount rendered from HTML), then animates that container upward by half its height over five
 * seconds. When the animation ends it calls the supplied callback. The flow runs from
 * onCreateView, which inflates the layout, to onViewCreated, which calls setupViews: rows are
 * added first, then the animation is posted so it runs after layout. The callback is the
 * fragment's only exit signal, since dismiss does nothing else.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import unnamed.CipherUtil2

class TorreRixPaymentUserListDialog(
    private val callback: () -> Unit,
) : Fragment() {

    /**
     * Builds a new list on every call. Each entry pairs a decoded name and amount text with a
     * bundled avatar drawable id.
     */
    private fun getUsers() = mutableListOf(
        PaymentUser(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            R.mipmap.jl_payment_user_avatar_1
        ),
        PaymentUser(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            R.mipmap.jl_payment_user_avatar_2
        ),
        PaymentUser(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            R.mipmap.jl_payment_user_avatar_3
        ),
        PaymentUser(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            R.mipmap.jl_payment_user_avatar_4
        ),
        PaymentUser(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            R.mipmap.jl_payment_user_avatar_5
        ),
        PaymentUser(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            R.mipmap.jl_payment_user_avatar_6
        ),
    )

    /**
     * Only forwards to the callback; the fragment does not remove itself.
     */
    private fun dismiss() {
        callback()
    }

    @SuppressLint("InflateParams")
    private fun populateUsers(view: View) {
        // 填充用户
        val llUsers = view.findViewById<LinearLayoutCompat>(R.id.ll_users)
        val inflater = LayoutInflater.from(activity)
        getUsers().forEach { user ->
            val userView = inflater.inflate(R.layout.jl_payment_user_item, null)
            userView.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)?.setImageResource(user.avatar)
            userView.findViewById<AppCompatTextView>(R.id.tv_nick)?.text = user.name
            userView.findViewById<AppCompatTextView>(R.id.tv_money)?.text =
                HtmlCompat.fromHtml(user.money, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Rows are appended in list order, so the first user ends up at the top.
            llUsers?.addView(userView)
        }
    }

    private fun setupViews(view: View) {
        // Rows must be added before the animation is set up, so that the measured height used as
        // the scroll distance includes them.
        populateUsers(view)
        startScrollAnimation(view)
    }

    private fun startScrollAnimation(view: View) {
        val llUsers = view.findViewById<LinearLayoutCompat>(R.id.ll_users)
        // Posting defers the work until after the layout pass. Read earlier, height would be 0 and
        // the animation would move nothing.
        llUsers?.post(object : Runnable {
            override fun run() {
                // Scroll the list up by half of its height, then close
                val animator = ObjectAnimator.ofFloat(
                    llUsers,
                    CipherUtil2.decrypt(""),
                    0f,
                    -llUsers.height / 2.0f
                )
                animator.setDuration(5000L)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator?) {
                    }

                    // Android also calls onAnimationEnd after a cancel, so the callback fires in
                    // that case too.
                    override fun onAnimationEnd(animator: Animator?) {
                        dismiss()
                    }

                    override fun onAnimationCancel(animator: Animator?) {
                    }

                    override fun onAnimationRepeat(animator: Animator?) {
                    }

                })
                animator.start()
            }
        })

    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is not used as the parent, so the root's own layout params from the XML
        // are dropped.
        return inflater.inflate(R.layout.jl_payment_user_list_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    /**
     * money holds HTML-marked text for tv_money, and avatar is a drawable resource id.
     */
    data class PaymentUser(
        val name: String,
        val money: String,
        val avatar: Int,
    )
}
