package com.torrerix.tool.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyPhotosAdapter
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolActivityHappyPhotoBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.HappyPhotoAddDialog
import com.torrerix.tool.viewmodel.HappyPhotoViewmodel
import unnamed.StringDecoder
import unnamed.ThemeApplier

class HappyPhotosActivity : BaseActivity<ToolActivityHappyPhotoBinding>() {


    val adapter=HappyPhotosAdapter()
    private val viewModel=HappyPhotoViewmodel()
    override fun inflateBinding(): ToolActivityHappyPhotoBinding {
        return ToolActivityHappyPhotoBinding.inflate(LayoutInflater.from(this))
    }

    var viewData=BaseJsonViewData()
    override fun onResume() {
        super.onResume()
        viewModel.loadPhotoList(this)
        adapter.setNewData(viewModel.photoList)
    }

    override fun setupContent() {
        initView()
        initData()
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.edit.setOnClickListener {
            if(binding.edit.text==StringDecoder.decode("")){
                binding.edit.text=StringDecoder.decode("")
                adapter.setOnItemClickListener { _, _, _ ->  }
            }else{
                binding.edit.text=StringDecoder.decode("")
                adapter.setOnItemClickListener { _, _, i ->
                    onPositionClick(i)
                }
            }
            adapter.visible=!adapter.visible
        }
        binding.recycler.layoutManager=GridLayoutManager(this,2)
        binding.recycler.adapter=adapter
        adapter.setOnItemClickListener { _, _, i ->
            onPositionClick(i)
        }
        adapter.addChildClickViewIds(R.id.delete)
        adapter.setOnItemChildClickListener { _, view, i ->
            if(view.id==R.id.delete){
                AccountBooksDeleteDialog(this,data = StringDecoder.decode("") + viewModel.photoList[i].name + StringDecoder.decode(""),theme = viewData.themeColor,confirmText = StringDecoder.decode("")){
                    viewModel.loadDateList(this)
                    // drop every photo of the removed album from all date groups
                    for (photoData in viewModel.photoList[i].photoList) {
                        for (photoDateData in photoData.photoList)
                            viewModel.dateList.forEach {
                                it.photoList.remove(photoDateData)
                            }
                    }
                    val newList= arrayListOf<HappyPhotoDateData>()
                    viewModel.dateList.forEach {
                        if(it.photoList.isEmpty()) {
                            newList.add(it)
                        }
                    }
                    viewModel.dateList.removeAll(newList)
                    viewModel.saveDateList(this)
                    viewModel.photoList.removeAt(i)
                    adapter.setNewData(viewModel.photoList)
                    viewModel.savePhotoList(this)
                }.show()
            }
        }
    }

    private fun initData(){
        viewModel.loadPhotoList(this)
        adapter.setNewData(viewModel.photoList)
        val string=intent.getStringExtra(StringDecoder.decode(""))?:""
        if(string.isNotBlank()){
            viewData= Gson().fromJson(string, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(viewData, binding.root)
        }
    }

    private fun onPositionClick(index: Int) {
        if(index==0){
            HappyPhotoAddDialog(this,{
                viewModel.photoList.add(1, HappyPhotoData(it, arrayListOf()))
                adapter.setNewData(viewModel.photoList)
                viewModel.savePhotoList(this)
            },turn = viewData.themeColor).show()
        }else {
            val intent = Intent(this, HappyPhotoDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), Gson().toJson(viewData))
            intent.putExtra(StringDecoder.decode(""), index)
            intent.putExtra(StringDecoder.decode(""), 0)
            startActivity(intent)
        }
    }

}
