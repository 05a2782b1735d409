/*
 * Both onCreate and onNewIntent hand the delivering intent to the WeChat API object, which calls
 * back onReq or onResp on this activity. Every callback ends by finishing the activity. Only an
 * authorization response is forwarded, by starting LoginActivity with its code and error code as
 * extras.
 */
package com.tordania.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordania.user.ui.login.activity.LoginActivity;

/*
 * 微信登录授权回调：WeChat's answer to a log-in request (SendAuth) arrives here and is handed to
 * the login page as auth_code and error_code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent relies on that having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest delivery when the activity is reused instead of
        // recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped and only the finish below runs.
        if (resp instanceof SendAuth.Resp) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("auth_code", ((SendAuth.Resp) resp).code);
            // The error code is forwarded whether or not authorization succeeded, so LoginActivity
            // decides success from it.
            intent.putExtra("error_code", resp.errCode);
            startActivity(intent);
        }
        // Runs for every response, so this activity never stays on screen.
        finish();
    }
}
