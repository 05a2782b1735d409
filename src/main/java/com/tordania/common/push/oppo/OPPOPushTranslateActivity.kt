/*
 * Receives an OPPO push click through an Activity, reads the JSON string under the "data" extra,
 * parses it into a PushMessageBean with Moshi and hands it to PushManager, then closes itself.
 * When the activity stack holds more than one activity the bean goes to openWithStack, otherwise
 * to openDirect. Every path ends in finish(), including a missing intent, missing extras, empty
 * JSON or a parse failure.
 */
package com.tordania.common.push.oppo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.tordania.common.bean.PushMessageBean

import com.tordania.base.app.ActivityStack
import com.squareup.moshi.Moshi
import com.tordania.base.utils.Logger
import com.tordania.common.push.PushManager

/**
 * <pre>
 * desc   : OPPO 消息推送转译 Activity
 * </pre>
 */
class OPPOPushTranslateActivity : Activity() {
    @JvmField
    val tag = "OPPOPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            Logger.e(tag, "intent == null")
            finish()
            return
        }
        val bundle = intent.extras ?: run {
            Logger.e(tag, "bundle == null");
            finish()
            return
        }

        val json = bundle.getString("data")
        if (TextUtils.isEmpty(json)) {
            Logger.e(tag, "json == null")
            finish();
            return
        }
        Logger.e(tag, "OPPO 推送数据 ->$json")
        try {
            json?.let {
                // A new Moshi instance and adapter are built on each call. A JSON null literal
                // parses to null, and then nothing is opened.
                val item = Moshi.Builder().build().adapter(PushMessageBean::class.java)
                    .fromJson(it)
                item?.let { bean ->
                    if (ActivityStack.activities.size > 1) {
                        PushManager.openWithStack(bean, this)
                    } else {
                        PushManager.openDirect(bean, this)
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or an exception from PushManager is only logged, and the finish()
            // below still runs.
            Logger.log(tag, "parser content error->" + android.util.Log.getStackTraceString(e))
        }
        finish()
    }
}
