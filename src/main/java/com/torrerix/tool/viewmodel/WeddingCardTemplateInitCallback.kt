/*
 * Turns the server reply for template setup into stored templates. A transport failure, a status
 * outside the success range or a reply without records each fall back to runInitDefaultTemplate on
 * the view model's scope. Otherwise every record is parsed into a WeddingCardTemplateItem, the
 * list is inserted into the repository, and then a boolean preference is set to true.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil

class WeddingCardTemplateInitCallback(
    private val viewModel: WeddingCardTemplateViewModel
) : GameNetSdk.Callback {

    override fun onFailure(call: GameNetSdk.Response) {
        viewModel.viewModelScope.launch {
            viewModel.runInitDefaultTemplate()
        }
    }

    override fun onSuccess(call: GameNetSdk.Response) {
        viewModel.viewModelScope.launch {
            val code = call.code()
            // A status such as 404 or 500 takes the same fallback path as onFailure.
            if (code !in 200..299) {
                viewModel.runInitDefaultTemplate()
                return@launch
            }

            val result = Gson().fromJson(
                call.body(),
                SplitResponseData::class.java
            )
            val records = result.data?.records
            if (records == null) {
                viewModel.runInitDefaultTemplate()
                return@launch
            }

            val listData = mutableListOf<WeddingCardTemplateItem>()
            // Each record holds its own JSON in dataItem. An empty records list stores nothing but
            // still sets the flag.
            records.forEach {
                listData.add(viewModel.gson.fromJson(it.dataItem, WeddingCardTemplateItem::class.java))
            }

            withContext(Dispatchers.Main) {
                viewModel.repository.insertAll(listData)
                viewModel.preferences.putBoolean(CipherUtil.decrypt(""), true)
            }
        }
    }
}
