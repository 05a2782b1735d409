package com.tordania.main.ui.activate.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * A service card's description (borrowed: only what ScanActivity calls, for the activation issue to fill).
 */
class ServiceDescActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, code: String) {
            context.startActivity(Intent(context, ServiceDescActivity::class.java).putExtra("code", code))
        }
    }
}
