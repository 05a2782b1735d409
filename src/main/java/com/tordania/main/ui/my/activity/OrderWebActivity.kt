/*
 * Hosts the orders page in a web container and hands it an order type tab and an order status.
 * start() puts both values in the intent. initData loads them from the intent, or from the saved
 * bundle after recreation. The JS bridge listener set in onCreate returns both as a JSON string
 * when the page asks for them.
 */
package com.tordania.main.ui.my.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tordania.common.web.WebBrowserActivity
import org.json.JSONObject
import com.tordania.common.config.ServerConfig

/**
 * @description ：我的订单web容器Activity
 */
class OrderWebActivity : WebBrowserActivity() {

    companion object {
        const val ORDER_STATUS_KEY = "orderStatus"
        const val ORDER_TYPE_TAB_KEY = "orderTypeTab"

        /**
         * orderStatus has no default, so a caller keeping the default tab must name it: start(ctx,
         * orderStatus = 2) sends tab 1 and status 2.
         */
        fun start(context: Context, orderTypeTab: Int = 1, orderStatus: Int) {
            val intent = Intent(context, OrderWebActivity::class.java)
            intent.putExtra(ORDER_TYPE_TAB_KEY, orderTypeTab)
            intent.putExtra(ORDER_STATUS_KEY, orderStatus)
            context.startActivity(intent)
        }
    }

    private var orderTypeTab: Int = 1

    private var orderStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda reads the fields at call time rather than capturing their values now, so it
        // returns whatever initData or later code last stored.
        jsBridge.setOnOrderStatusListener {
            JSONObject().let {
                it.put(ORDER_STATUS_KEY, orderStatus)
                it.put(ORDER_TYPE_TAB_KEY, orderTypeTab)

                return@let it.toString()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ORDER_TYPE_TAB_KEY, orderTypeTab)
        outState.putInt(ORDER_STATUS_KEY, orderStatus)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (savedInstanceState == null) {
            orderTypeTab = intent.getIntExtra(ORDER_TYPE_TAB_KEY, 1)
            orderStatus = intent.getIntExtra(ORDER_STATUS_KEY, 0)
        } else {
            orderTypeTab = savedInstanceState.getInt(ORDER_TYPE_TAB_KEY)
            orderStatus = savedInstanceState.getInt(ORDER_STATUS_KEY)
        }
        url = ServerConfig.orderUrl
    }
}
