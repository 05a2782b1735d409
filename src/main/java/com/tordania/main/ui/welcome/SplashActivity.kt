/*
 * Acts as the launch gate. It holds the user on a privacy dialog until consent is stored, then
 * picks the first real screen and finishes itself. onCreate and the dialog's accept callback both
 * end in navigateNext. That method chooses between the guide, the new-profile route, the home
 * route and the login or institution routes, using flags read from TimeProvider and UserManager.
 */
package com.tordania.main.ui.welcome

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tordania.base.app.BaseApplication
import com.tordania.common.router.Router
import com.tordania.common.manager.TimeProvider
import com.tordania.common.manager.UserManager

@SuppressLint("CustomSplashScreen")
class SplashActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 未同意隐私声明时，弹出隐私声明
        if (!TimeProvider.isPrivacyAgreed()) {
            showPrivacyPolicy()
            // Returning here delays navigation until the dialog's accept button calls
            // navigateNext. Declining finishes the activity instead.
            return
        }
        navigateNext()
    }

    private fun showPrivacyPolicy() {
        PrivacyDialog(this,
            { dialog, _ ->
                dialog.dismiss()
                // 设置已同意隐私声明
                TimeProvider.setPrivacyAgreed()
                navigateNext()
            },
            { dialog, _ ->
                dialog.dismiss()
                // 退出应用
                finish()
            }
        ).show()
    }

    fun navigateNext() {
        // This runs before any routing decision, both on the first-consent path and on later
        // launches.
        BaseApplication.application.releaseDepends()
        // 如果当前是首次启动且未登录，则显示引导页；登录过了就不再显示引导页了
        if(TimeProvider.isFirstLaunch() && !UserManager.isLoggedIn()) {
            // show guide
            startActivity(Intent(this, GuideActivity::class.java))
            TimeProvider.setFirstLaunch(false)
        }else {
            if (TimeProvider.isLogin()) {
                // 已登录，新用户引导完善信息
                if (TimeProvider.isNewUser()) {
                    Router.navigate("/profile/new")
                } else {
                    // 跳主页
                    val extras = intent.extras
                    if(extras == null) {
                        Router.navigate("/home/main")
                    }else {
                        // The launch extras are passed on to the home route, so data the app was
                        // started with reaches that screen.
                        ARouter.getInstance().build("/home/main").with(extras).navigation()
                    }
                }
            } else { // 未登录
                // 跳到机构页或登录页
                val path = if (!UserManager.isLoggedIn()) "/user/inst"
                    else "/user/login"
                Router.navigate(path)
            }
        }
        // Every branch ends here, so the splash never remains on the back stack.
        finish()
    }
}
