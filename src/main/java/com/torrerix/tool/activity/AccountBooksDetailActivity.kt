/*
 * Shows the entries of one account book passed in through the launching intent, and lets the user
 * open BooksMoneyAddEditActivity to edit an entry or add a new one. initContent registers on the
 * event bus, reads the extras and calls initView, which fills the header and then setupAdapter.
 * When a matching event arrives, onMessageEvent reloads the saved book list from MMKV as JSON and
 * redraws the list from the book at position. The activity unregisters from the event bus in
 * onDestroy.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.AccountBooksItemAdapter
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksDetailBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import unnamed.MmkvManager
import unnamed.StringDecoder

class AccountBooksDetailActivity : BaseActivity<ToolActivityAccountBooksDetailBinding>() {
    private var viewData: AccountBooksViewData? = null
    private lateinit var itemAdapter: AccountBooksItemAdapter
    private var accountBooks: AccountBooks? = null
    /**
     * Index of this book in the stored book list, or -1 when the intent has no such extra;
     * onMessageEvent indexes the reloaded list with it.
     */
    private var position = -1

    private fun setupAdapter() {
        // Called only from initView after its null check, so accountBooks is set here.
        itemAdapter = AccountBooksItemAdapter(accountBooks!!.booksType)
        binding.rvBooksItem.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvBooksItem.adapter = itemAdapter
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as AccountBooks.BooksItemData
            val intent = Intent(this@AccountBooksDetailActivity, BooksMoneyAddEditActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""), bean)
            // Here true travels with a single entry; the add button sends false with the whole
            // book instead.
            intent.putExtra(StringDecoder.decrypt(""), true)
            intent.putExtra(StringDecoder.decrypt(""), accountBooks!!.booksType)
            intent.putExtra(StringDecoder.decrypt(""), viewData)
            intent.putExtra(StringDecoder.decrypt(""), position)
            intent.putExtra(StringDecoder.decrypt(""), this@AccountBooksDetailActivity.position)
            startActivity(intent)
        }
        itemAdapter.setNewInstance(accountBooks!!.booksItem)
    }

    @SuppressLint("")
    private fun initView() {
        with(binding) {
            // Both extras are needed; without either, nothing is bound and setupAdapter never
            // runs.
            if (viewData == null || accountBooks == null) {
                return
            }
            if (viewData!!.bgImgUrl.isNotBlank()) {
                GlideUtils.loadFitCenter(viewData!!.bgImgUrl, root)
            }
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as an empty theme colour.
            tvAdd.setTextColor(Color.parseColor(viewData!!.themeColor))
            GlideUtils.loadFitCenter(viewData!!.emptyImgUrl, ivEmpty)
            // Chooses the title suffix by book type; both branches append a decoded string to the
            // book name.
            if (accountBooks!!.booksType == StringDecoder.decrypt("")) {
                title.text = accountBooks!!.booksName + StringDecoder.decrypt("")
            } else {
                title.text = accountBooks!!.booksName + StringDecoder.decrypt("")
            }
            back.setOnClickListener {
                finish()

            }
            tvAdd.setOnClickListener {
                val intent = Intent(this@AccountBooksDetailActivity, BooksMoneyAddEditActivity::class.java)
                intent.putExtra(StringDecoder.decrypt(""), accountBooks)
                intent.putExtra(StringDecoder.decrypt(""), false)
                intent.putExtra(StringDecoder.decrypt(""), accountBooks!!.booksType)
                intent.putExtra(StringDecoder.decrypt(""), viewData)
                intent.putExtra(StringDecoder.decrypt(""), position)
                startActivity(intent)

            }
            // The empty image is only made visible here; this method never hides it.
            if (accountBooks!!.booksItem.isEmpty()) {
                ivEmpty.visibility = View.VISIBLE
            }
            // 初始化Adapter
            setupAdapter()
        }
    }

    override fun inflateBinding(): ToolActivityAccountBooksDetailBinding {
        return ToolActivityAccountBooksDetailBinding.inflate(layoutInflater)
    }


    override fun initContent() {
        EventBusManager.getDefault().register(this)
        // The extras must be read before initView, which returns early when either value is null.
        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as AccountBooksViewData
        accountBooks = intent.getSerializableExtra(StringDecoder.decrypt("")) as AccountBooks
        position = intent.getIntExtra(StringDecoder.decrypt(""), -1)


        initView()
    }

    override fun onDestroy() {
        EventBusManager.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the adapter and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        when (event?.event) {
            StringDecoder.decrypt("") -> {
                // Gson returns null for the empty default string, and that null is replaced with
                // an empty list below.
                var beans = Gson().fromJson<MutableList<AccountBooks>?>(
                    MmkvManager.getInstance(this).getString(StringDecoder.decrypt(""), "") ?: "",
                    object : TypeToken<MutableList<AccountBooks?>?>() {}.type
                )
                if (beans == null) {
                    beans = ArrayList<AccountBooks>()
                }
                // Takes the fresh copy of the book only when it has entries. If the book at index
                // 2 now has none, the adapter gets an empty list, the image is shown, and
                // accountBooks keeps its old value.
                if (beans[position].booksItem.isNotEmpty()) {
                    accountBooks = beans[position]
                    itemAdapter.setNewInstance(accountBooks!!.booksItem)
                    binding.ivEmpty.visibility = View.GONE
                } else {
                    itemAdapter.setNewInstance(ArrayList<AccountBooks.BooksItemData>())
                    binding.ivEmpty.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }
}
