package com.tordania.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tordania.common.databinding.CommonFragmentContainerBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.base.utils.StatusBarHelper

@Route(path = "/chat/chat")
class ChatActivity : BaseActivity<CommonFragmentContainerBinding>() {

    companion object {
        fun start(context: Context, name: String, id: String) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    lateinit var chatName: String
    lateinit var chatId: String
    lateinit var chatFragment: TUIC2CChatFragment
    lateinit var chatPresenter: C2CChatPresenter

    override fun createBinding(): CommonFragmentContainerBinding = CommonFragmentContainerBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(com.tencent.qcloud.tuikit.tuichat.R.string.chat_tips_not_login))
            finish()
            return
        }

        if (savedInstanceState == null) {
            chatName = intent.getStringExtra("name") ?: ""
            chatId = intent.getStringExtra("id") ?: ""
        } else {
            chatName = savedInstanceState.getString("name", "")
            chatId = savedInstanceState.getString("id", "")
        }

        val chatInfo = ChatInfo()
        chatInfo.setId(chatId)
        chatInfo.setChatName(chatName)
        chatInfo.setEnableCustomHelloMessage(false)

        val bundle1 = Bundle()
        bundle1.putSerializable("chatInfo", chatInfo)

        val restored = supportFragmentManager.findFragmentById(com.tordania.common.R.id.container) as? TUIC2CChatFragment
        chatFragment = restored ?: TUIC2CChatFragment()
        if (restored == null) chatFragment.setArguments(bundle1)

        chatPresenter = C2CChatPresenter()
        chatPresenter.initListener()

        chatFragment.setPresenter(chatPresenter)
        if (restored == null) supportFragmentManager.beginTransaction().add(
            com.tordania.common.R.id.container,
            chatFragment
        ).commitAllowingStateLoss()
    }

    override fun initListeners() {
        StatusBarHelper.setup(this)
        StatusBarHelper.setLightMode(this, true)
    }

    override fun onDestroy() {
        if (::chatPresenter.isInitialized) {
            chatPresenter.removeC2CChatEventListener()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("name", chatName)
        outState.putString("id", chatId)
    }
}
