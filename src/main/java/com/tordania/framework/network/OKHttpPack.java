/*
 * Issues a GET to the URL of a Request's TestEnum.
 */
package com.tordania.framework.network;

public class OKHttpPack {


    public static void get(Request request, OKHttpUtil.AsyncCallBack callBack) {

        OKHttpUtil.get(request.getTestEnum().getUrl(), callBack);
    }


}
