/*
 * Builds a fixed unified-order request, posts it as XML over HTTP, parses the XML reply into a
 * RequestTYXDBean, and hands that bean to the WeChat open SDK as a signed PayReq. sendXD does the
 * blocking network work on the thread that calls it and reports back through the Handler. The
 * message code chooses the path: 200 carries the parsed bean into pay, and any other code shows a
 * failure toast. The sign sent in the XML is computed from the values in generateSignParams, not
 * from the XML itself, so the two methods must list identical field values.
 */
package com.tordania.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public class TestWXPayUtil {

    //统一下单
    private static final String TONG_YI_XIA_DAN = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    private IWXAPI msgApi;

    private Context context;

    /**
     * Holds the text of the reply tags that pull2xml matches. A tag missing from the reply leaves
     * its field null, and pay reads only appid, mch_id, prepay_id and nonce_str.
     */
    private static class RequestTYXDBean {
        public String return_code;
        public String return_msg;
        public String appid;
        public String mch_id;
        public String prepay_id;
        public String nonce_str;
        public String trade_type;
        public String result_code;
        public String sign;
    }

    /**
     * The Handler is built in a field initializer without a Looper, so it binds to the Looper of
     * the thread that constructs this object, and that thread must have one. handleMessage, and
     * with it pay and the toast, run on that thread rather than on the thread that called sendXD.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                RequestTYXDBean requestTYXDBean = (RequestTYXDBean) msg.obj;
                pay(requestTYXDBean);
            } else {
                ToastUtil.showShort("请求失败");
            }
        }
    };

    public TestWXPayUtil(Context context) {
        this.context = context;
    }

    /**
     * 拉取微信支付
     */
    private void pay(RequestTYXDBean bean) {
        // A new IWXAPI is created for every payment, and the null second argument means no app id
        // is passed here.
        msgApi = WXAPIFactory.createWXAPI(context, null);
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.mch_id;
        request.prepayId = bean.prepay_id;
        request.nonceStr = bean.nonce_str;
        // The timestamp is in whole seconds: 1234567890123 ms becomes "1234567890". It is part of
        // the signed string below, so it must not change between signing and sending.
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        request.packageValue = "Sign=WXPay";
        //按本次请求的字段和商户密钥重新签名(下单返回的sign只对应返回的字段)
        request.sign = StringUtil.md5("appid=" + request.appId + "&noncestr=" + request.nonceStr
                + "&package=" + request.packageValue + "&partnerid=" + request.partnerId
                + "&prepayid=" + request.prepayId + "&timestamp=" + request.timeStamp
                + "&key=" + "YOUR_API_KEY").toUpperCase();
        request.extData = "app data";
        msgApi.sendReq(request);
    }

    /**
     * 发送统一下单信息
     */
    public void sendXD() {
        // Must be called off the main thread, because the connect, write and read below block. Any
        // exception, from connecting through parsing, lands in the catch and posts failure code 1.
        try {
            URL url = new URL(TONG_YI_XIA_DAN);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/xml");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();
            OutputStream outputStream = conn.getOutputStream();
            // getBytes uses the platform default charset, which is UTF-8 on Android; this matters
            // for the Chinese body text.
            outputStream.write(generateXMLParams().getBytes());
            outputStream.close();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                InputStream in = conn.getInputStream();
                try {
                byte[] data = new byte[1024];
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                int count = -1;
                // Copies the whole reply in 1024-byte chunks until read returns -1, so a reply of
                // any length is fully buffered before parsing.
                while ((count = in.read(data, 0, 1024)) != -1)
                    outStream.write(data, 0, count);
                String json = new String(outStream.toByteArray());
                LogUtil.d(json);
                // The buffered bytes are parsed from a fresh stream because the connection stream
                // has already been read to its end.
                RequestTYXDBean bean = pull2xml(new ByteArrayInputStream(outStream.toByteArray()));

                Message msg = new Message();
                msg.what = 200;
                msg.obj = bean;
                handler.sendMessage(msg);

                LogUtil.d("请求完成");
                } finally {
                // Runs even if parsing throws, so the stream and connection are released before
                // the catch posts the failure.
                in.close();
                conn.disconnect();
                }
            } else {
                conn.disconnect();
                // Any HTTP status other than 200 skips parsing and reports failure without reading
                // the error body.
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(1);
            e.printStackTrace();
        }
    }

    /**
     * Walks every event until END_DOCUMENT and acts only on start tags whose name matches a bean
     * field. nextText moves the parser to that element's end tag, and next then continues past it.
     * Unknown tags are skipped.
     */
    private RequestTYXDBean pull2xml(InputStream in) throws Exception {

        RequestTYXDBean xd = new RequestTYXDBean();
        //获取解析器
        XmlPullParser pullParser = Xml.newPullParser();
        //设置解析源
        pullParser.setInput(in, "utf-8");
        int eventCode = pullParser.getEventType();
        //从第一个节点开始
        while (eventCode != XmlPullParser.END_DOCUMENT) {

            switch (eventCode) {
                //检测xml解析到的是启始还是结束标签
                case XmlPullParser.START_TAG:
                    if ("return_code".equals(pullParser.getName())) {
                        // The replace calls drop the literal "![CDATA[" and "]]" markers if they
                        // survive in the text. An element with child tags would make nextText
                        // throw, which sendXD reports as a failure.
                        xd.return_code = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("return_msg".equals(pullParser.getName())) {
                        xd.return_msg = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("appid".equals(pullParser.getName())) {
                        xd.appid = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("mch_id".equals(pullParser.getName())) {
                        xd.mch_id = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("nonce_str".equals(pullParser.getName())) {
                        xd.nonce_str = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("sign".equals(pullParser.getName())) {
                        xd.sign = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("result_code".equals(pullParser.getName())) {
                        xd.result_code = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("prepay_id".equals(pullParser.getName())) {
                        xd.prepay_id = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    } else if ("trade_type".equals(pullParser.getName())) {
                        xd.trade_type = pullParser.nextText().replace("![CDATA[", "").replace(
                                "]]", "");
                    }
                    break;
            }
            //进入下一个节点
            eventCode = pullParser.next();
        }
        return xd;
    }

    /**
     * 生成签名
     */
    private String generateSignParams() {
        //生成签名
        String sign = "appid=YOUR_WECHAT_APP_ID";
        // Keys are joined in ascending ASCII order, the key is appended last, and the result is
        // hashed with MD5 and upper-cased. Reordering these or changing any value without the same
        // change in generateXMLParams gives a sign that no longer matches the fields sent.
        sign += "&body=测试微信支付";
        sign += "&mch_id=YOUR_MCH_ID";
        sign += "&nonce_str=12345678910";
        sign += "&notify_url=http://www.weixin.qq.com/wxpay/pay.php";
        sign += "&out_trade_no=" + "2020051912340000";
        sign += "&spbill_create_ip=" + "172.20.10.2";
        sign += "&total_fee=" + "1";
        sign += "&trade_type=app";
        sign += "&key=" + "YOUR_API_KEY";
        sign = StringUtil.md5(sign).toUpperCase();
        return sign;
    }

    /**
     * 生成提交微信生成订单信息的字段 xml格式
     */
    private String generateXMLParams() {
        String xmlParam = "<xml>";
        xmlParam += "<appid>" + "YOUR_WECHAT_APP_ID" + "</appid>";
        xmlParam += "<body>" + "测试微信支付" + "</body>";
        xmlParam += "<mch_id>" + "YOUR_MCH_ID" + "</mch_id>";
        xmlParam += "<nonce_str>" + "12345678910" + "</nonce_str>";
        xmlParam += "<notify_url>" + "http://www.weixin.qq.com/wxpay/pay.php" + "</notify_url>";
        xmlParam += "<out_trade_no>" + "2020051912340000" + "</out_trade_no>";
        xmlParam += "<spbill_create_ip>" + "172.20.10.2" + "</spbill_create_ip>";
        // The sign element is placed among the fields but is not itself part of the signed string.
        xmlParam += "<sign>" + generateSignParams() + "</sign>";
        xmlParam += "<total_fee>" + "1" + "</total_fee>";
        xmlParam += "<trade_type>" + "app" + "</trade_type>";
        xmlParam += "</xml>";
        return xmlParam;
    }
}
