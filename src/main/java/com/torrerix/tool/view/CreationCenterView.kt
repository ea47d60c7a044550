/*
 * Shows a two-column grid of saved cards loaded through HappyCardViewModel, and lets the user
 * filter them by type, date range and location, open a card, or delete one after a confirmation
 * dialog. The host must call setDataJson before initView, because setupRecyclerViews, bindClicks
 * and loadEmptyImage all read viewData. It must also call initView before refreshData, which uses
 * both adapters. refreshData reloads cardList and clears every filter. The search button rebuilds
 * filteredList from cardList, and the filtered flag tells the delete handler which of the two
 * lists the grid is showing. Deletions change cardList only in memory and reach storage through
 * saveCards.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.HappyCardActivity1
import com.torrerix.tool.adapter.CreationCenterImgAdapter
import com.torrerix.tool.adapter.CreationCenterTypeAdapter
import com.torrerix.tool.data.CardData
import com.torrerix.tool.data.CreationCenterViewData
import com.torrerix.tool.databinding.ToolViewCreationCenterBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.HappyCardViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

/**
 * 创作中心视图类，继承自 JsonBaseView。
 * 列表项支持侧滑删除，并可按类型、时间和地点筛选。
 */
class CreationCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * The binding is inflated without a parent, and initView attaches its root to this view, so
     * nothing from the layout is on screen before then.
     */
    private val binding = ToolViewCreationCenterBinding.inflate(LayoutInflater.from(context))
    private val viewModel = HappyCardViewModel()
    private lateinit var viewData: CreationCenterViewData
    private lateinit var imgAdapter: CreationCenterImgAdapter
    private lateinit var typeAdapter: CreationCenterTypeAdapter
    /**
     * Holds the full list from the last refreshData. The delete handler removes from it, and
     * saveCards writes it back as it stands.
     */
    private var cardList: MutableList<CardData> = mutableListOf()
    /**
     * Holds the position of the chosen entry in the type grid, compared directly with
     * CardData.type. -1 means no type filter.
     */
    private var selectedType: Int = -1
    /**
     * Reused by every search: it is cleared at the start of each click and refilled with the cards
     * that pass all active filters.
     */
    private val filteredList: MutableList<CardData> = mutableListOf()
    /**
     * Set only when at least one card matches in a search, and cleared by refreshData. The delete
     * handler reads it to choose between filteredList and cardList.
     */
    private var filtered = false

    /**
     * 初始化视图。
     */
    override fun initView() {
        // 将绑定的视图添加到当前布局
        addView(binding.root)
        // Runs before bindClicks, which registers listeners on imgAdapter and typeAdapter; those
        // lateinit fields are created here.
        setupRecyclerViews()
        bindClicks()
        loadEmptyImage()

    }

    /**
     * 设置视图数据。
     *
     * @param dataJson 包含视图数据的 JSON 字符串
     */
    override fun setDataJson(dataJson: String) {
        // Replaces viewData wholesale. Adapters built earlier keep the instance they were given,
        // while the click listeners read this field each time they run.
        viewData = Gson().fromJson(dataJson, CreationCenterViewData::class.java)
    }

    /**
     * 设置视图样式。
     *
     * @param viewJson 包含视图样式的 JSON 字符串
     */
    override fun setViewJson(viewJson: String) {

    }

    /**
     * 设置视图元素列表数据。
     *
     * @param dataListJson 包含元素列表数据的 JSON 字符串
     */
    override fun setDataListJson(dataListJson: String) {
    }


    /**
     * 刷新视图数据。
     */
    override fun refreshData() {
        // Reloads from the view model every time, so any deletions not yet written by saveCards
        // are dropped from the old cardList.
        cardList = viewModel.loadCards(context).toMutableList()
        binding.emp.visibility =
            if (cardList.isEmpty()) View.VISIBLE else View.INVISIBLE
        // Shows the full list and, with the resets below, returns to the unfiltered state. The
        // start and end labels become empty, so the next search skips the date checks.
        imgAdapter.setList(cardList)
        resetButtons()
        selectedType = -1
        binding.type.text = CipherUtil2.decrypt("")
        binding.time.text = CipherUtil2.decrypt("")
        binding.start.text = ""
        binding.end.text = ""
        binding.location.text = CipherUtil2.decrypt("")
        binding.editLocation.setText("")
        // -1 clears the highlight in the type grid so it agrees with selectedType.
        typeAdapter.setSelectedPosition(-1)
        filtered = false
    }

    /**
     * 釋放視圖。
     */
    override fun onRelease() {
    }

    /**
     * The only place deletions are persisted; cardList is passed with any removals already
     * applied.
     */
    override fun saveCards() {
    viewModel.saveCards(context,cardList)
    }



    /**
     * 设置 RecyclerView 的样式和适配器。
     */
    private fun setupRecyclerViews() {
        imgAdapter = CreationCenterImgAdapter(viewData)
        binding.recycler1.layoutManager = GridLayoutManager(context, 2)
        binding.recycler1.adapter = imgAdapter

        typeAdapter = CreationCenterTypeAdapter(viewData)
        binding.recycler2.layoutManager = GridLayoutManager(context, 2)
        binding.recycler2.adapter = typeAdapter

        // The four labels occupy positions 0 to 3, and the type click listener stores that
        // position in selectedType. Their order must therefore follow the type numbers stored in
        // CardData.
        typeAdapter.setList(
            mutableListOf(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )
        )
        // Only afterTextChanged does any work. The search reads editLocation directly, so this
        // listener just keeps the location button's label in step with the field.
        binding.editLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim()
                // Whitespace-only input counts as empty and restores the default label. This
                // matches the search, which trims the address and skips the location filter when
                // it is blank.
                if (input.isNotBlank()) {
                    binding.location.text = s
                } else {
                    binding.location.text = CipherUtil2.decrypt("")
                }
            }
        })
    }

    /**
     * 绑定点击事件。
     */
    private fun bindClicks() {
        // All three filter buttons follow one pattern. If a button's panel is hidden, resetButtons
        // closes every panel first, so only one is ever open, and then this panel opens with its
        // arrow at 90 and the theme colour. A second tap just closes everything. Color.parseColor
        // throws IllegalArgumentException if themeColor is not a colour string it accepts.
        binding.type.setOnClickListener {
            if (binding.container1.visibility == View.INVISIBLE) {
                resetButtons()
                binding.container1.visibility = View.VISIBLE
                binding.img1.rotation = 90f
                binding.type.setBackgroundColor(
                    Color.parseColor(
                        viewData.themeColor
                    )
                )

            } else {
                resetButtons()
            }
        }

        binding.time.setOnClickListener {
            if (binding.container2.visibility == View.INVISIBLE) {
                resetButtons()
                binding.container2.visibility = View.VISIBLE
                binding.img2.rotation = 90f
                binding.time.setBackgroundColor(
                    Color.parseColor(
                        viewData.themeColor
                    )
                )
            } else {
                resetButtons()
            }
        }
        binding.location.setOnClickListener {
            if (binding.container3.visibility == View.INVISIBLE) {
                resetButtons()
                binding.container3.visibility = View.VISIBLE
                binding.img3.rotation = 90f
                binding.location.setBackgroundColor(
                    Color.parseColor(
                        viewData.themeColor
                    )
                )

            } else {
                resetButtons()
            }
        }
        // Reads the current labels and the text field, checks the date range, then walks cardList
        // keeping each card that passes every active filter. Any blank input turns its filter off.
        binding.search.setOnClickListener {
            val startTime = binding.start.text.toString().trim()
            val endTime = binding.end.text.toString().trim()
            val address = binding.editLocation.text.toString().trim()
            // The start label, the end label and each card.date are all parsed with this one
            // pattern.
            val dateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
            filteredList.clear()

            // 检查时间段是否合理
            if (startTime.isNotBlank() && endTime.isNotBlank()) {
                try {
                    val startDate = dateFormat.parse(startTime)
                    if (startDate == null) {
                        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    val endDate = dateFormat.parse(endTime)
                    if (endDate == null) {
                        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // Equal dates pass this check, so a single-day range is allowed.
                    if (startDate.after(endDate)) {
                        Toast.makeText(
                            context,
                            CipherUtil2.decrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
            }
            // Each filter can only clear isMatch, so a card is kept only if it passes all of them.
            for (card in cardList) {
                var isMatch = true

                // 类型匹配
                if (selectedType != -1 && card.type != selectedType) {
                    isMatch = false
                }

                // 地址匹配
                if (address.isNotBlank() && card.location != address) {
                    isMatch = false
                }

                // 开始时间匹配
                if (startTime.isNotBlank()) {
                    try {
                        // The bound is parsed again for every card. If any card's date fails to
                        // parse, the handler returns before updating the adapter, leaving the grid
                        // unchanged and filteredList partly filled.
                        val parsedStartTime = dateFormat.parse(startTime)
                        if (parsedStartTime == null) {
                            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val cardDate = dateFormat.parse(card.date)
                        if (cardDate == null) {
                            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // A card on the same day as the start passes, because after() is false for
                        // equal dates; only strictly earlier cards are dropped.
                        if (parsedStartTime.after(cardDate)) {
                            isMatch = false
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        Toast.makeText(
                            context,
                            CipherUtil2.decrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }

                // 结束时间匹配
                if (endTime.isNotBlank()) {
                    try {
                        val parsedEndTime = dateFormat.parse(endTime)
                        if (parsedEndTime == null) {
                            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val cardDate = dateFormat.parse(card.date)
                        if (cardDate == null) {
                            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // The end bound is inclusive in the same way: only cards strictly later
                        // than it are dropped.
                        if (cardDate.after(parsedEndTime)) {
                            isMatch = false
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        Toast.makeText(
                            context,
                            CipherUtil2.decrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }

                if (isMatch) {
                    filteredList.add(card)
                    filtered = true
                }
            }

            // 更新 RecyclerView
            imgAdapter.setList(filteredList)
            // The adapter receives filteredList itself, and resetButtons then collapses whichever
            // panel was open.
            binding.emp.visibility =
                if (filteredList.isEmpty()) View.VISIBLE else View.INVISIBLE
            resetButtons()
        }

        // The position refers to the adapter's current list, which may be filteredList rather than
        // cardList.
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as CardData
            when (view.id) {
                R.id.img -> {
                    // The activity gets the card's index in the full cardList rather than its grid
                    // position, so the index still points at the right card while a filter is
                    // active. indexOf compares with equals and returns the first equal card.
                    val index = cardList.indexOf(data)

                    val intent = Intent(context, HappyCardActivity1::class.java)
                    // The extras are the card type, the constant 1 and the index, each under a key
                    // from CipherUtil2.decrypt.
                    intent.putExtra(CipherUtil2.decrypt(""), data.type)
                    intent.putExtra(CipherUtil2.decrypt(""), 1)
                    intent.putExtra(CipherUtil2.decrypt(""), index)

                    context.startActivity(intent)
                }

                R.id.cancel -> {
                    DeleteDialog(
                        context,
                        viewData.themeColor,
                        CipherUtil2.decrypt("")
                    ) {
                        // The card is removed from both lists by equality, so whichever list is
                        // redisplayed no longer shows it.
                        cardList.remove(data)
                        if (filteredList.contains(data)) {
                            filteredList.remove(data)
                        }
                        // findViewById returns the first view with this id in the hierarchy, and
                        // setOpen(false, false) closes that view.
                        findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)

                        // 更新 RecyclerView
                        if (filtered) {
                            imgAdapter.setList(filteredList)
                            binding.emp.visibility =
                                if (filteredList.isEmpty()) View.VISIBLE else View.INVISIBLE

                        } else {
                            imgAdapter.setList(cardList)
                            binding.emp.visibility =
                                if (cardList.isEmpty()) View.VISIBLE else View.INVISIBLE

                        }
                        ToastHelper2.showToast(
                            context,
                            CipherUtil2.decrypt(""),
                            600L
                        )
                    }.show()
                }
            }
        }

        // Choosing a type only records it and relabels the button; nothing is filtered until the
        // search button is pressed.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as String
            binding.type.text = data
            selectedType = position
            typeAdapter.setSelectedPosition(position)
        }
        binding.start.setOnClickListener {
            DatePickerDialog(context) {
                // Joins the year, monthOfYear plus one, and the day with no separators. The search
                // later parses this label with the shared date pattern.
                binding.start.text =
                    "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
            }.show()
        }

        binding.end.setOnClickListener {
            DatePickerDialog(context) {
                binding.end.text =
                    "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
            }.show()
        }
    }

    /**
     * 还原筛选按钮的背景、箭头方向并收起所有筛选面板。
     */
    private fun resetButtons() {
        binding.type.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.time.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.location.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.container1.visibility = View.INVISIBLE
        binding.container2.visibility = View.INVISIBLE
        binding.container3.visibility = View.INVISIBLE
        // The closed angle of 270 pairs with the 90 that bindClicks sets when a panel opens.
        binding.img1.rotation = 270f
        binding.img2.rotation = 270f
        binding.img3.rotation = 270f
    }

    /**
     * 加载空状态图片。
     */
    private fun loadEmptyImage() {
        // empImgUrl is read from viewData, so setDataJson must already have run.
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emp)
    }
}
