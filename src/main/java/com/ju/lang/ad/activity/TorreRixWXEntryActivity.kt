/*
 * Receives WeChat SDK callbacks: each intent goes to the SDK API, which calls onReq or onResp.
 * Responses are posted to the default EventBus, and the screen always finishes.
 */
package com.ju.lang.ad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/** Screen WeChat opens with its answer (login or payment): hands the answer on through EventBus and closes. */
open class TorreRixWXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        // handleIntent answers false for intents that aren't WeChat callbacks, and those close the
        // screen at once.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps later getIntent calls in step with the newest callback.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        // Requests from WeChat aren't acted on; the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Posted as the raw BaseResp, so subscribers tell login from payment by its subclass.
        if (resp != null) EventBus.getDefault().post(resp)
        finish()
    }
}
