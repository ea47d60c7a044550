/*
 * Shows one red bag package: the package object and its view data come in as intent extras, the
 * title and background are set from them, and the package images fill a two-column grid. Tapping
 * an image opens JiXiangRedBagPackageActivity2 with both objects and the tapped position. The
 * three lateinit fields are assigned in initViews, and the click listener reads them later.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter3
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationActivityJixiangRed1Binding
import unnamed.CipherUtil2

class JiXiangRedBagPackageActivity1 : BaseActivity<EducationActivityJixiangRed1Binding>() {

    private lateinit var viewData: JiXiangRedBagPackageViewData
    private lateinit var adapter: JiXiangRedBagPackageAdapter3
    private lateinit var packageData: JiXiangRedBagPackageData

    override fun createBinding(): EducationActivityJixiangRed1Binding =
        EducationActivityJixiangRed1Binding.inflate(layoutInflater)

    override fun initViews() {
        binding.back.setOnClickListener {
            finish()
        }

        // Each cast throws if its extra is absent or of another type, so the launching screen must
        // supply both objects under the matching keys.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as JiXiangRedBagPackageViewData
        packageData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as JiXiangRedBagPackageData
        adapter = JiXiangRedBagPackageAdapter3()

        binding.title.text = packageData.title+CipherUtil2.decrypt("")

        GlideUtils.loadBackground(
            viewData.bgImgUrl,
            binding.root
        )

        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.adapter = adapter

        // Grid positions index into packageData.imgList, the list handed to the adapter here.
        adapter.setList(packageData.imgList)
        // Opening an item passes the view data, the clicked position and the package on
        adapter.setOnItemClickListener { adapter, view, position ->
            Intent(this@JiXiangRedBagPackageActivity1, JiXiangRedBagPackageActivity2::class.java)
                .apply {
                    putExtra(CipherUtil2.decrypt(""), viewData)
                    // The position is the tapped item's index in the adapter, counting from zero.
                    putExtra(CipherUtil2.decrypt(""), position)
                    putExtra(CipherUtil2.decrypt(""), packageData)
                }.run {
                    startActivity(this)
                }
        }
    }
}
