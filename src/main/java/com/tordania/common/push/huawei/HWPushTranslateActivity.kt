/*
 * Handles an intent opened from a push notification. It reads a JSON payload from the data query
 * parameter of the intent's URI and parses it into a PushMessageBean with Moshi. The result is
 * handed to PushManager, and then the activity closes itself. A missing intent, a missing URI, an
 * empty parameter or a parse error is logged, and the activity finishes without routing anything.
 */
package com.tordania.common.push.huawei

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.squareup.moshi.Moshi
import com.tordania.common.bean.PushMessageBean
import com.tordania.base.app.ActivityStack
import com.tordania.base.utils.Logger
import com.tordania.common.push.PushManager

class HWPushTranslateActivity : Activity() {

    private val logTag = "HuiWeiPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            Logger.log(logTag, "$intent = null")
            finish()
            return
        }
        Logger.log(logTag, "$ 华为推送数据->$intent")
        val uri = intent.data
        if (uri == null) {
            Logger.log(logTag, "$ uri == null")
            finish()
            return
        }
        //推送数据以 JSON 形式放在 data 参数中
        val json = uri.getQueryParameter("data")
        // isEmpty covers both a missing parameter, which is null, and an empty value.
        if (TextUtils.isEmpty(json)) {
            Logger.log(logTag, "json == null")
            finish()
            return
        }
        Logger.log(logTag, "方法1设置的数据 value1 ->$json")
        try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(PushMessageBean::class.java)
            // The !! is only reached after the isEmpty check, so json is non-null here.
            val pushMessageBean = jsonAdapter.fromJson(json!!)
            // A null parse result skips routing and falls through to finish.
            pushMessageBean?.let {
                // The size of the activity stack picks the route: above 1 uses openWithStack, and
                // 1 or fewer uses openDirect.
                if (ActivityStack.activities.size > 1) {
                    PushManager.openWithStack(pushMessageBean,this)
                }else{
                    PushManager.openDirect(pushMessageBean,this)
                }
            }
        }catch (e:Exception){
            Logger.e(logTag, "parser content error->${android.util.Log.getStackTraceString(e)}")
        }
        // finish runs after success and after a caught parse error alike, so the activity never
        // stays open.
        finish()
    }

    private fun buildTestUri() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("samplepush://push.example/notification?")
        val url =
            "samplepush://push.example/notification?name=abc&age=180"
        intent.data = Uri.parse(url)
        intent.putExtra("name", "abc")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // URI_INTENT_SCHEME renders the action, data, extra and flags as a single intent string,
        // which is only logged.
        val huaweiUri = intent.toUri(Intent.URI_INTENT_SCHEME)
        Logger.log(logTag, "huaweiUri->$huaweiUri")
    }
}
