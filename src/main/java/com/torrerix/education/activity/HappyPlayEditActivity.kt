/*
 * Lets the user edit a list of teamData rows received as JSON in the launching intent, then hands
 * the edited list on when leaving. One local mutable list is captured by every click listener, and
 * each change to it is followed by setList so the adapter redraws from the same object. On back,
 * the list is serialised again and sent to one of three activities, chosen by how many rows it
 * holds.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.adapter.HappyPlayEditAdapter
import com.torrerix.education.databinding.EducationActivityHappyPlayEditBinding
import com.torrerix.education.dialog.HappyEditTipDialog
import com.torrerix.education.dialog.HappyStringDialog
import com.torrerix.education.view.HappyPlayScoreView
import com.page.travel.util.GlideUtils
import kotlin.random.Random
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyPlayEditActivity: BaseActivity<EducationActivityHappyPlayEditBinding>() {

    override fun getViewBinding() = EducationActivityHappyPlayEditBinding.inflate(layoutInflater)

    /**
     * Picks a value covering the full 24-bit range and returns it formatted through a pattern from
     * CipherUtil2.decrypt.
     */
    fun randomColor(): String {
        val randomInt = Random.nextInt(0xFFFFFF + 1) // 生成 0 到 0xFFFFFF（包括）之间的随机数

        return String.format(CipherUtil2.decrypt(""), randomInt)
    }
    override fun initViews() {
        GlideUtils.loadBackground(CipherUtil2.decrypt(""), binding.root)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.backButton)

        // orEmpty turns a missing extra into an empty string, so the blank check below yields a
        // new empty list instead of parsing.
        val listTransfer = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        // The anonymous TypeToken keeps the generic element type, so Gson builds teamData objects
        // rather than plain maps.
        val list = if (listTransfer.isNotBlank()) Gson().fromJson<MutableList<HappyPlayScoreView.teamData>>(listTransfer, object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type) else  mutableListOf()
        val mAdapter = HappyPlayEditAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(this)
        mAdapter.setList(list)
        // p is the adapter position of the tapped row, and each branch edits that row of the
        // shared list in place before redrawing.
        mAdapter.setOnItemChildClickListener { _, v, p ->
            when(v.id){
                R.id.color -> {
                    list[p].color = randomColor()
                    mAdapter.setList(list)
                }
                R.id.change -> {
                    HappyStringDialog(this, list[p].name) {
                        list[p].name = it
                        mAdapter.setList(list)
                    }.show()
                }
                R.id.delete -> {
                    // A list of exactly two rows refuses deletion and only shows a toast.
                    if (list.size  == 2) {
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    } else {
                        // After removal, names matching the decrypted pattern are rebuilt with
                        // their new 1-based position. For example, deleting the second of three
                        // rows moves the third to index 1, so it gets suffix 2. Names that do not
                        // match are left as they are.
                        list.removeAt(p)
                        val size = list.size - 1
                        for (i in 0 .. size) {
                            val re = Regex(CipherUtil2.decrypt(""))
                            val data = list[i]
                            if (re.matches(data.name)) {
                                data.name = CipherUtil2.decrypt("") + (i + 1)
                            }
                        }
                        mAdapter.setList(list)
                    }
                }
                R.id.score_plus -> {
                    // score stops at exactly 99 here and at -99 below. big stops at 99 and 0.
                    if (list[p].score == 99) return@setOnItemChildClickListener
                    list[p].score += 1
                    mAdapter.setList(list)
                }
                R.id.score_min -> {
                    if (list[p].score == -99) return@setOnItemChildClickListener
                    list[p].score -= 1
                    mAdapter.setList(list)
                }
                R.id.big_plus -> {
                    if (list[p].big == 99) return@setOnItemChildClickListener
                    list[p].big += 1
                    mAdapter.setList(list)
                }
                R.id.big_min -> {
                    if (list[p].big == 0) return@setOnItemChildClickListener
                    list[p].big -= 1
                    mAdapter.setList(list)
                }
            }
        }
        binding.recycler.adapter = mAdapter

        // At four rows a tip dialog is shown and nothing is added. At two or three rows, a row
        // with score and big set to 0 is appended. setList runs in every case.
        binding.addButton.setOnClickListener {
            if (list.size == 4) {
                HappyEditTipDialog(this).show()
            } else if (list.size == 2) {
                list.add(HappyPlayScoreView.teamData(CipherUtil2.decrypt(""), 0, 0, CipherUtil2.decrypt("")))
            } else if (list.size == 3) {
                list.add(HappyPlayScoreView.teamData(CipherUtil2.decrypt(""), 0, 0, CipherUtil2.decrypt("")))
            }
            mAdapter.setList(list)
        }

        binding.backButton.setOnClickListener {
            finish()
            // Sizes other than 2, 3 or 4 only close this screen. Each target receives the list as
            // JSON under a key from CipherUtil2.decrypt.
            when (list.size) {
                2 -> {
                    val intent = Intent(this, HappyPlay2Activity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(list))
                    startActivity(intent)
                }
                3 -> {
                    val intent = Intent(this, HappyPlay3Activity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(list))
                    startActivity(intent)
                }
                4 -> {
                    val intent = Intent(this, HappyPlay4Activity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(list))
                    startActivity(intent)
                }
            }
        }
    }
}
