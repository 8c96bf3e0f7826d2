/*
 * Receives callbacks from the WeChat SDK: on creation it builds and registers the API with appId
 * and passes the launching intent to it, and later intents arrive through onNewIntent. Responses
 * reach onResp, which posts the auth code of a successful login on EventBus2. Every callback path
 * finishes the activity.
 */
package com.jalleno.seasons.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.bean.event.WxAuthCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    public IWXAPI wxApi;

    //  1.移动应用 AppId
    public static String appId = "-1";

    public final void setupWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWxApi();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //在程序运行后,如需处理回传数据,设置Intent
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        // Finishes after handing the intent over, whatever the callbacks did.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from the SDK are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // Only a successful auth response posts an event; cancel, denial and any other code
            // close without notice.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String authCode = resp.code;
                    EventBus2.getDefault().post(new WxAuthCode(authCode));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // A non-auth success calls onResponseSucceeded before finishing; every other
                    // code only finishes.
                    onResponseSucceeded();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    // Nothing is done for successful non-auth responses.
    public final void onResponseSucceeded() {
    }
}
