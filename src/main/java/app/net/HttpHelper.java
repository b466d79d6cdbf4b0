/*
 * Sends HTTP requests off the calling thread and reports the outcome through a MainThreadCallback.
 * Each call starts its own thread, runs the request synchronously there, parses the body as JSON
 * and compares its "code" field with statusOK. A match passes the raw body to postResult, and a
 * mismatch passes the code and "msg" to postError. Any exception ends in postError with code 0 and
 * the stack trace text.
 */
package app.net;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import device.LogUtil;

import callback.MainThreadCallback;

import errors.StackTraces;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class HttpHelper {

    /**
     * http get 请求
     */

    public static void sendGet(final String urlPrefix, final String query, final int statusOK, final MainThreadCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query is appended verbatim, so urlPrefix must already end with a separator,
                // as UrlConfig's derived URLs do with their trailing question mark.
                String reqUrl = urlPrefix + query;
                LogUtil.logVerbose("HttpRequest", "url:" + reqUrl);
                OkHttpClient client = new OkHttpClient();
                Call call = client.newCall(new Request.Builder()
                        .url(reqUrl)
                        .build());
                try {
                    // A body that is not JSON makes the JSONObject constructor throw, so it lands
                    // in the catch block as code 0.
                    String resStr = call.execute().body().string();
                    JSONObject jsonObject = new JSONObject(resStr);
                    // optInt returns 0 when "code" is missing or not numeric, so a body without
                    // "code" counts as success only if statusOK is 0; with statusOK 200 and body
                    // {"code":200}, the raw string goes to postResult.
                    if (jsonObject.optInt("code") == statusOK) {
                        callback.postResult(resStr);
                    } else {
                        callback.postError(jsonObject.optInt("code"), jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.logError("HttpRequest", "sendGet,发送GET请求异常" + e.getMessage());
                    String exception = StackTraces.getStackTrace(e);
                    callback.postError(0, exception);
                }


            }
        }).start();
    }


    /**
     * http post请求
     */


    public static void sendPost(final String url, final String value, final int statusOK, final MainThreadCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                PrintWriter httpOut = null;
                BufferedReader httpIn = null;
                LogUtil.logVerbose("HttpRequest", "url:" + url + ";value=" + value);
                try {
                    URL httpUrl = new URL(url);
                    // For an http URL this is an HttpURLConnection, whose getInputStream throws on
                    // status 400 and above, so those statuses also take the catch path with code
                    // 0.
                    URLConnection connection = httpUrl.openConnection();
                    // 设置请求属性
                    connection.setRequestProperty("accept", "*/*");
                    connection.setRequestProperty("connection", "Keep-Alive");
                    connection.setRequestProperty("user-agent",
                            "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
                    // 开启写数据
                    connection.setDoOutput(true);
                    //开启读数据
                    connection.setDoInput(true);
                    //设置连接超时时间
                    connection.setConnectTimeout(2000);

                    // 获取写数据对象
                    httpOut = new PrintWriter(connection.getOutputStream());
                    //写数据
                    httpOut.print(value);
                    // Flushing sends the buffered body before getInputStream is called; value is
                    // written as is, with no encoding added here.
                    httpOut.flush();

                    String line = "";
                    String result = "";
                    httpIn = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    // Lines are joined without their line breaks, which still parses as JSON
                    // unless a string value spans lines.
                    while ((line = httpIn.readLine()) != null) {
                        result += line;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == statusOK) {
                        callback.postResult(result);
                    } else {
                        callback.postError(jsonObject.optInt("code"), jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    LogUtil.logError("HttpRequest", "sendPost,post请求异常" + e.getMessage());
                    e.printStackTrace();
                    String exception = StackTraces.getStackTrace(e);
                    callback.postError(0, exception);
                } finally {
                    // Both streams are closed on success and failure alike; a stream is still null
                    // if the failure came before it was opened.
                    try {
                        if (httpOut != null) {
                            httpOut.close();
                        }
                        if (httpIn != null) {
                            httpIn.close();
                        }
                    } catch (IOException e) {
                        LogUtil.logError("HttpRequest", "sendPost,资源释放异常" + e.getMessage());
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

}
