/*
 * A custom view that shows a horizontal row of idiom type tabs above a vertical list of saved
 * idioms, with both lists kept as JSON strings in MMKV. initView registers with the event bus,
 * opens storage and calls setupContentInternal, which does nothing unless setDataJson has already
 * filled viewData. That setup attaches LiveData observers and button handlers, builds the type
 * adapter, then loads data and wires both RecyclerViews. loadDataInternal rebuilds multiItems and
 * idiomList from storage and asks the view model to filter; the filteredList observer then fills
 * the idiom list. In edit mode, mask taps collect positions, and the delete button sends them to
 * removeByPositions, whose result returns through batchResult to be saved and reloaded.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeContent
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomNoteAddActivity
import com.torrerix.education.adapter.IdiomNoteAdapter
import com.torrerix.education.adapter.IdiomTypeAddAdapter
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationViewIdiomNoteBinding
import com.torrerix.education.dialog.AddIdiomTypeDialog
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomNoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): JsonBaseView(context,attrs) {

    private val binding = EducationViewIdiomNoteBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setDataJson parses it; while null, setupContentInternal skips all setup.
     */
    private var viewData : IdiomNoteViewData? = null//所有json配置
    /**
     * Assigned in initView; loadDataInternal and saveTypeSelection throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var storage: MMKV
    private val viewModel by lazy { IdiomAccViewModel() }
    private val idiomNoteAdapter by lazy {
        IdiomNoteAdapter()
    }
    /**
     * Built in setupContentInternal before the first loadDataInternal, which already calls setList
     * on it.
     */
    private lateinit var typeAdapter:IdiomTypeAddAdapter
    /**
     * Type titles followed by one IdiomNoteTypeContent cell; type adapter positions index into
     * this list, so selectedDeletePositions refer to it.
     */
    private var multiItems = mutableListOf<BaseMultiItemData>()

    //成语列表
    private var idiomList  = mutableListOf<IdiomAccData>()
    //待删除的类型下标
    private var selectedDeletePositions  = mutableListOf<Int>()
    //待删除的成语下标
    private var selectedIdiomPositions  = mutableListOf<Int>()
    //待删除的标题名称
    private var selectedDeleteTitles = mutableListOf<String>()
    /**
     * Title of the selected tab; it drives idiom filtering and is passed to the add/edit activity.
     */
    private var currentType: String  = ""

    init {
        addView(binding.root)
    }


    /**
     * Observers use this view as their lifecycle owner, so updates arrive only while that
     * lifecycle is active.
     */
    private fun setupContentInternal(){
        viewData?.let { data->
            binding.apply {
                // Color.parseColor throws IllegalArgumentException when themeColor cannot be
                // parsed.
                tvEdit.setBackgroundColor(Color.parseColor(data.themeColor ))
                idiomIvAdd.setBgColor(Color.parseColor(data.themeColor ))
                // An empty filtered result shows the empty placeholder instead of the list;
                // otherwise the adapter receives the filtered items.
                viewModel.filteredList.observe(this@IdiomNoteView) { filtered ->
                    if (filtered.isEmpty()){
                        emptyContainer.visibility = VISIBLE
                        idiomRv.visibility = INVISIBLE
                    }else{
                        emptyContainer.visibility = INVISIBLE
                        idiomRv.visibility = VISIBLE
                        idiomNoteAdapter.setList(filtered)
                    }
                }
                // 监听删除结果
                viewModel.deleteResult.observe(this@IdiomNoteView) { updatedJson ->
                    storage.putString(StringDecoder.decode(""), updatedJson)
                    // Reloading re-reads the JSON just written, so idiomList and the tabs match
                    // the deletion.
                    loadDataInternal() // 刷新数据
                }
                // One LiveData carries two kinds of result, told apart by the first element: type
                // items mean a type deletion and idiom items mean an idiom deletion. An empty list
                // takes the idiom branch.
                viewModel.batchResult.observe(this@IdiomNoteView) { resultList ->
                    if (resultList.isNotEmpty() && resultList[0] is BaseMultiItemData) {
                        // Called with the titles gathered from the type masks, before the type
                        // list is replaced and those titles are cleared.
                        viewModel.deleteAllDataByType(idiomList,selectedDeleteTitles)
                        multiItems = resultList as MutableList<BaseMultiItemData>
                        // Two items at most means one title plus the content cell, so that title
                        // is selected; this cast assumes the first item is a title.
                        if (resultList.size <= 2) {
                            multiItems[0].let {
                                (it as IdiomNoteTypeTitle).isSelect = true
                            }
                        }else{
                            // Checks whether the selected type survived. For example, with tabs A,
                            // B, C and currentType B deleted, no match is found and the first tab
                            // is selected instead.
                            val sele = multiItems.filterIsInstance<IdiomNoteTypeTitle>()
                            var havefalg = false
                            for(re in sele){
                                if (re.title == currentType){
                                    havefalg = true
                                    break
                                }
                            }
                            if(!havefalg){
                                multiItems[0].let {
                                    (it as IdiomNoteTypeTitle).isSelect = true
                                    currentType = StringDecoder.decode("")
                                }
                            }
                        }
                        // The selection must be saved first, because loadDataInternal rebuilds
                        // multiItems from storage and would otherwise restore the old tabs.
                        saveTypeSelection()
                        loadDataInternal()
                        // Cleared only after the reload, so the next edit session starts with no
                        // pending type deletions.
                        selectedDeleteTitles = mutableListOf()
                        selectedDeletePositions = mutableListOf()
                    }else if(resultList.isEmpty() || resultList[0] is IdiomAccData){
                        // The remaining idioms are stored and reloaded; pending idiom indices are
                        // then dropped, since they referred to the old list.
                        idiomList = resultList as MutableList<IdiomAccData>
                        storage.putString(StringDecoder.decode(""), Gson().toJson(idiomList))
                        loadDataInternal()
                        selectedIdiomPositions = mutableListOf()
                    }
                }
                // Opens the add page in add mode (flag true), passing the config and current type.
                idiomIvAdd.setOnClickListener        {
                    // 跳转到添加页
                    val intent = Intent(context,IdiomNoteAddActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""),viewData)//view json配置
                        putExtra(StringDecoder.decode(""),true)//添加、编辑
                        putExtra(StringDecoder.decode(""),currentType)//当前类型
                    }
                    context.startActivity(intent)

                }
                // Edit mode shows the delete button and turns on the masks in both lists; the
                // notifyDataSetChanged calls redraw the rows with masks.
                tvEdit.setOnClickListener            {
                    tvDelete.visibility = VISIBLE
                    tvEdit.visibility = INVISIBLE
                    idiomNoteAdapter.setMaskVisible(true)
                    typeAdapter.setMaskVisible(true)
                    idiomNoteAdapter.notifyDataSetChanged()
                    typeAdapter.notifyDataSetChanged()
                }
                // Leaves edit mode and submits idiom positions first, then type positions; each
                // result comes back separately through batchResult.
                tvDelete.setOnClickListener          {
                    tvDelete.visibility = INVISIBLE
                    tvEdit.visibility = VISIBLE
                    idiomNoteAdapter.setMaskVisible(false)
                    typeAdapter.setMaskVisible(false)
                    idiomNoteAdapter.notifyDataSetChanged()
                    typeAdapter.notifyDataSetChanged()
                    viewModel.removeByPositions(idiomList,selectedIdiomPositions)
                    viewModel.removeByPositions(multiItems,selectedDeletePositions)

                }
            }

            // viewData is non-null here because this runs inside viewData?.let.
            typeAdapter = IdiomTypeAddAdapter(viewData!!)

            loadDataInternal()//上面类型标题的列表数据初始化
            setupRecyclerViews()//设置类型标题以及成语的列表适配器
        }
    }

    private fun setupRecyclerViews() {
        binding.typeRv.apply {
            layoutManager = LinearLayoutManager(this@IdiomNoteView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = typeAdapter

            typeAdapter.run {
                // Registers clicks for tab selection, the add-type cell and the delete mask.
                addChildClickViewIds(R.id.typeContainer, R.id.addTypeRoot,R.id.ivMask)//添加 点击类型  和 弹窗新增类型
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        // Clears every tab's selection, selects the tapped one and saves it, so a
                        // later reload keeps this tab.
                        R.id.typeContainer -> {     // 点击切换类型
                            // 取消所有选中
                            multiItems.filterIsInstance<IdiomNoteTypeTitle>().forEach { item ->
                                item.isSelect = false
                            }
                            // 选中当前项
                            (multiItems[position] as? IdiomNoteTypeTitle)?.let { selectedItem ->
                                selectedItem.isSelect = true
                                currentType = selectedItem.title
                                saveTypeSelection()
                            }
                            // Position 0 is treated as the unfiltered tab and shows the whole
                            // idiomList.
                            if(position == 0){       // 全部
                                if(idiomList.isEmpty()){//是否有数据需要展示
                                    binding.emptyContainer.visibility = VISIBLE
                                    binding.idiomRv.visibility = INVISIBLE
                                }else{
                                    binding.emptyContainer.visibility = INVISIBLE
                                    binding.idiomRv.visibility = VISIBLE
                                    idiomNoteAdapter.setList(idiomList)
                                }
                            }else{//其他类型
                                if(idiomList.isEmpty()){//是否有数据需要展示
                                    binding.emptyContainer.visibility = VISIBLE
                                    binding.idiomRv.visibility = INVISIBLE
                                }else{
                                    // Keeps idioms whose useType contains the current type; an
                                    // empty result shows the placeholder.
                                    val useList = idiomList.filter { it.useType.contains(currentType) }.toMutableList()
                                    if(useList.isEmpty()){
                                        binding.emptyContainer.visibility = VISIBLE
                                        binding.idiomRv.visibility = INVISIBLE
                                    }else{
                                        binding.emptyContainer.visibility = INVISIBLE
                                        binding.idiomRv.visibility = VISIBLE
                                        idiomNoteAdapter.setList(useList)
                                    }
                                }
                            }
                            // Redraws the tabs so the new selection highlight appears.
                            typeAdapter.setList(multiItems)
                        }
                        R.id.addTypeRoot -> {       // 点击添加类型
                            AddIdiomTypeDialog(this@IdiomNoteView.context,viewData).show()
                        }
                        R.id.ivMask -> {            // 选择删除类型
                            // Assumes a mask is only tapped on title items; the cast throws on the
                            // content cell. Positions and titles are added or removed together, so
                            // both lists stay in step.
                            val typeItem = (multiItems[position] as IdiomNoteTypeTitle).apply {
                                isSelectDelete = !isSelectDelete
                            }
                            if (typeItem.isSelectDelete) {
                                selectedDeletePositions.add(position)
                                selectedDeleteTitles.add(typeItem.title)
                            } else {
                                // remove here removes the Int value, not the element at that
                                // index.
                                selectedDeletePositions.remove(position)
                                selectedDeleteTitles.remove(typeItem.title)
                            }
                            typeAdapter.setList(multiItems)
                        }
                    }
                }

            }
            // Shows the tabs already loaded before the RecyclerView was wired.
            typeAdapter.setList(multiItems)
        }

        binding.idiomRv.apply {
            layoutManager = LinearLayoutManager(this@IdiomNoteView.context,LinearLayoutManager.VERTICAL,false)
            adapter = idiomNoteAdapter
            idiomNoteAdapter.run {
                addChildClickViewIds(R.id.idiom_layout1,R.id.ivMask)
                setOnItemChildClickListener { adapter, view, position ->
                    when(view.id){
                        // Opens the same activity in edit mode (flag false) and adds the tapped
                        // idiom's text.
                        R.id.idiom_layout1 ->{
                            val intent = Intent(this@IdiomNoteView.context,IdiomNoteAddActivity::class.java).apply {
                                putExtra(StringDecoder.decode(""),viewData)//view json配置
                                putExtra(StringDecoder.decode(""),false)//添加、编辑
                                putExtra(StringDecoder.decode(""),currentType)//当前类型
                                putExtra(StringDecoder.decode(""), (adapter.getItem(position) as IdiomAccData).idiom)//当前成语
                            }
                            this@IdiomNoteView.context.startActivity(intent)
                        }
                        // Adapter positions refer to the filtered list, so entries are matched in
                        // idiomList by idiom text and their full-list index is recorded. For
                        // example, Y shown at position 1 but stored at index 4 records 4. Every
                        // matching entry is toggled, and refiltering redraws the masks.
                        R.id.ivMask ->{
                            val idiom = (adapter.getItem(position) as IdiomAccData).idiom
                            idiomList.forEachIndexed { index, data->
                                if(data.idiom == idiom){
                                    data.isSelect = !data.isSelect
                                    if(data.isSelect){
                                        selectedIdiomPositions.add(index)
                                    }else{
                                        selectedIdiomPositions.remove(index)
                                    }
                                }
                            }
                            viewModel.filterByUseType(idiomList,currentType)
                        }
                    }
                }
            }

            // Sets the initial list visibility; filtering fills the adapter through the
            // filteredList observer.
            if(idiomList.isEmpty()){//是否有数据需要展示
                binding.emptyContainer.visibility = VISIBLE
                binding.idiomRv.visibility = INVISIBLE
            }else{
                binding.emptyContainer.visibility = INVISIBLE
                binding.idiomRv.visibility = VISIBLE
                viewModel.filterByUseType(idiomList,currentType)
            }
        }
    }

    /**
     * Rebuilds multiItems from storage; idiomList is replaced only when stored JSON exists, so
     * otherwise the previous list stays.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadDataInternal() {
        multiItems = mutableListOf()
        val storedJson = storage.getString(StringDecoder.decode(""), "")
        val storedType = storage.getString(StringDecoder.decode(""), "")
        val newList = mutableListOf<BaseMultiItemData>()
        //主体数据 获取
        if(storedJson!=""){
            val type = object: TypeToken<MutableList<IdiomAccData>>() {}.type
            idiomList = Gson().fromJson(storedJson,type )
        }
        if (storedType != "") {
            //类型 获取
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            // Tab order follows the order of the stored JSON map.
            val typeMap = Gson().fromJson<Map<String, Boolean>>(storedType, type)
            typeMap.forEach { (type, b) ->
                newList.add(IdiomNoteTypeTitle(type,b))
                // If several entries are true, the last one becomes currentType.
                if (b) currentType = type
            }

            viewModel.filterByUseType(idiomList,currentType)
            newList.add(IdiomNoteTypeContent())
        }else{
            // With no stored types, one default title is created already selected, followed by the
            // content cell.
            newList.add(IdiomNoteTypeTitle(StringDecoder.decode(""),true))
            newList.add(IdiomNoteTypeContent())
        }
        multiItems.addAll(newList)
        // Writes the rebuilt type map back, which also saves the default tab on first run.
        saveTypeSelection()

        if (idiomList.isNotEmpty()) {
            binding.idiomRv.visibility = VISIBLE
            binding.emptyContainer.visibility = GONE
            viewModel.filterByUseType(idiomList,currentType)
        } else {
            binding.idiomRv.visibility = INVISIBLE
            binding.emptyContainer.visibility = VISIBLE
        }

        typeAdapter.setList(multiItems)
    }

    private fun saveTypeSelection() {
        // Maps each title to its selection flag; duplicate titles collapse into one key, with the
        // later entry winning.
        val typeMap = multiItems.mapNotNull { (it as? IdiomNoteTypeTitle)?.let { title -> title.title to title.isSelect } }.toMap()
        storage.putString(StringDecoder.decode(""), Gson().toJson(typeMap))
    }

    /**
     * Storage must be opened before setupContentInternal, because setup loads data from it at
     * once.
     */
    override fun initView() {
        EventBusManager.getDefault().register(this)
        storage = MmkvManager.getInstance4(context)
        setupContentInternal()
    }
    override fun onVisible() {

    }

    override fun onHidden() {

    }

    /**
     * Matches the register call in initView.
     */
    override fun unregisterEvents() {
        EventBusManager.getDefault().unregister(this)
    }
    /**
     * Delivered on the main thread; a matching event drops all pending deletions and reloads from
     * storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: BaseEventData?) {
        if (eventData?.event == StringDecoder.decode("")) {
            selectedIdiomPositions = mutableListOf()
            selectedDeletePositions = mutableListOf()
            selectedDeleteTitles = mutableListOf()
            loadDataInternal()
        }

    }

    /**
     * Only parses the config; the view is built later, in initView.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, IdiomNoteViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
}
