/*
 * Builds the whole screen in onCreate. It parses the template list from the intent, titles the
 * screen with the first template's type, and hands the list to a two-column grid adapter.
 */
package com.torrerix.tool.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.adapter.ShowRedBagTypeAdapter
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityShowRedBagTypeBinding
import unnamed.CipherUtil2

/** Opened by the template views on one template type with that type's templates (as JSON); lists them. */
class ShowRedBagTypeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolActivityShowRedBagTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        // A missing extra becomes an empty string, which the blank check below turns into an empty
        // list.
        val json = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // The TypeToken keeps the element type, so Gson builds TitleImgUrl objects rather than
        // maps.
        val templates: MutableList<TitleImgUrl> =
            if (json.isBlank()) mutableListOf() else Gson().fromJson(json, object : TypeToken<MutableList<TitleImgUrl>>() {}.type)
        binding.title.text = templates.firstOrNull()?.type ?: ""
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.adapter = ShowRedBagTypeAdapter().apply { setList(templates) }
    }
}
