/*
 * An OkHttp interceptor that adds device, user, location and merchant headers to each request and
 * then signs it. getHeaderParameter fills the application's shared HeaderParameter with defaults
 * and the current user, and intercept copies its fields into headers. addSignParameter then picks
 * the signing path by method and body type. A GET gets timestamp and sign query parameters, and a
 * non-multipart POST gets them in its form body or URL. The sign is computed by SignUtl with
 * Constants.APP_SECRET from five header values, the request's own parameters and the timestamp.
 * The headers are read back from the built request, so they must be added before signing.
 */
package com.lorsatec.android.loanmarket.http;

import android.os.Build;

import com.lorsatec.android.loanmarket.BuildConfig;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.HeaderParameter;
import com.lorsatec.android.loanmarket.utils.SignUtl;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 设置请求头并添加签名
 */
public class HeaderIntercepter implements Interceptor {

    /**
     * addHeader appends rather than replaces, so a request that already carries one of these names
     * gets a second value. request.header later returns the last value, which is the one added
     * here. addHeader rejects a null value, which is why getHeaderParameter first replaces most
     * nulls with defaults.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HeaderParameter headerParameter = getHeaderParameter();
        //设置新的请求
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("appVersion", headerParameter.getAppVersion())
                .addHeader("hwid", headerParameter.getHwid())
                .addHeader("mobileType", headerParameter.getMobileType())
                .addHeader("osType", headerParameter.getOsType())
                .addHeader("osVersion", headerParameter.getOsVersion())
                .addHeader("userId", String.valueOf(headerParameter.getUserId()))
                .addHeader("userToken", headerParameter.getUserToken())
                .addHeader("merchantId", headerParameter.getMerchantId())
                .addHeader("cityCode", headerParameter.getCityCode())
                .addHeader("cityName", headerParameter.getCityName())
                .addHeader("coordinate", headerParameter.getCoordinate())
                .addHeader("channelId", headerParameter.getChannelId());
        //签名
        return chain.proceed(addSignParameter(requestBuilder.build()));
    }

    /**
     * Changes and returns the single HeaderParameter held by BaseApplication, so its values carry
     * over to later requests. Null-only defaults take effect once, while merchantId, userToken and
     * userId are overwritten on every call. With no user bean, the userId header is "0" and
     * userToken is empty.
     */
    protected HeaderParameter getHeaderParameter(){
        long userid = BaseApplication.single.getUserBean() == null ? 0 : BaseApplication.single.getUserBean().getUserId();
        String userToken = BaseApplication.single.getUserBean() == null ? "" : BaseApplication.single.getUserBean().getUserToken();
        // A logged-in user bean can still hold a null token, and the header needs a non-null
        // value.
        userToken = userToken == null ? "" : userToken;
        HeaderParameter headerParameter = BaseApplication.single.getHeaderParameter();
        headerParameter.setMerchantId(Constants.MerchantId);
        // Values already present are kept, and only null ones take a default. For example, a null
        // osVersion on SDK_INT 28 becomes "28".
        headerParameter.setAppVersion(headerParameter.getAppVersion() == null ? BuildConfig.VERSION_NAME : headerParameter.getAppVersion());
        headerParameter.setUserToken(userToken);
        headerParameter.setUserId(userid);
        headerParameter.setCoordinate(headerParameter.getCoordinate() == null ? "" : headerParameter.getCoordinate());//经纬度
        headerParameter.setCityCode(headerParameter.getCityCode() == null ? "" : headerParameter.getCityCode());//城市code
        headerParameter.setCityName(headerParameter.getCityName() == null ? "" : headerParameter.getCityName());//城市名称
        headerParameter.setHwid(headerParameter.getHwid() == null ? Build.ID : headerParameter.getHwid());
        headerParameter.setMobileType(headerParameter.getMobileType() == null ? Build.MODEL : headerParameter.getMobileType());
        headerParameter.setOsVersion(headerParameter.getOsVersion() == null ? String.valueOf(Build.VERSION.SDK_INT) : headerParameter.getOsVersion());
        headerParameter.setOsType(headerParameter.getOsType() == null ? Constants.OS_TYPE : headerParameter.getOsType());
        return headerParameter;
    }

    /**
     * 添加签名参数，multipart请求不签名
     */
    protected Request addSignParameter(Request request) throws IOException {
        // Multipart POSTs, and methods other than GET and POST, pass through with the headers but
        // without a signature.
        if (request.method().equals("GET")) {
            return addGet(request);
        } else if (request.method().equals("POST")) {
            if (!(request.body() instanceof MultipartBody)) {
                return addPost(request);
            }
            return request;
        }
        return request;
    }

    /**
     * 获取请求头中的参数
     */
    private String getHeaderParameter(Request request, String key) {
        // Returns an empty string rather than null when the header is missing, so the signing map
        // never holds null.
        String value = "";
        if (request.headers() != null && request.headers().names() != null && request.headers().names().contains(key)) {
            value = request.header(key);
        }
        return value;
    }

    /**
     * Signs the header values, the timestamp and every query parameter. A query parameter that
     * shares a header's name, such as userId, replaces that header's value in the signed map. For
     * a repeated name, queryParameter gives only the first value, so later values are not signed.
     * For example, ?page=2 signs merchantId, userId, userToken, cityCode, cityName, timestamp and
     * page.
     */
    private Request addGet(Request request) {
        HttpUrl httpUrl = request.url();
        Set<String> nameSet = httpUrl.queryParameterNames();
        Map<String, String> map = new HashMap<String, String>();
        //用于签名的公共参数
        map.put("merchantId", getHeaderParameter(request, "merchantId"));
        map.put("userId", getHeaderParameter(request, "userId"));
        map.put("userToken", getHeaderParameter(request, "userToken"));
        map.put("cityCode", getHeaderParameter(request, "cityCode"));
        map.put("cityName", getHeaderParameter(request, "cityName"));
        final long timestamp = System.currentTimeMillis();
        map.put("timestamp", String.valueOf(timestamp));
        for (String name : nameSet) {
            map.put(name, httpUrl.queryParameter(name));
        }
        final String sign = SignUtl.sign(map, Constants.APP_SECRET);
        map.put("sign", sign);
        // The URL gets the same timestamp value that went into the signature, so the server can
        // rebuild the map. Both parameters are appended even if the URL already has ones with
        // these names.
        HttpUrl newHttpUrl = httpUrl.newBuilder()
                .addEncodedQueryParameter("timestamp", String.valueOf(timestamp))
                .addEncodedQueryParameter("sign", sign).build();
        return request.newBuilder().url(newHttpUrl).build();
    }

    /**
     * A FormBody writes its fields as "a=1&b=2" with names and values still URL-encoded. It
     * declares no charset, so the UTF-8 default is used for it.
     */
    private Request addPost(Request request) throws IOException {
        try {
            //先拿到原始的请求体
            RequestBody requestBody = request.body();
            //创建一个Buffer
            final Buffer buffer = new Buffer();
            //把requestBody写进buffer里
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            //拿到contentType
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                //从contentType中获取charSet
                charset = contentType.charset(charset);
            }
            //读取buffer中的字符串
            String paramsStr = buffer.readString(charset);

            // Form fields are put into the map after the header values, so a field named like a
            // header, such as cityCode, replaces that header's value in the signed map.
            Map<String, String> map = new HashMap<String, String>();
            //用于签名的公共参数
            map.put("merchantId", getHeaderParameter(request, "merchantId"));
            map.put("userId", getHeaderParameter(request, "userId"));
            map.put("userToken", getHeaderParameter(request, "userToken"));
            map.put("cityCode", getHeaderParameter(request, "cityCode"));
            map.put("cityName", getHeaderParameter(request, "cityName"));
            //把所有的表单参数加入签名
            // Only a form's fields are signed. Each name and value is decoded after the split, so
            // an encoded & or = stays in its value; "name=a%20b" is signed as name "a b".
            String[] parameter = request.body() instanceof FormBody ? paramsStr.split("&") : new String[0];
            String value = "";
            String key = "";
            for (String param : parameter) {
                // A field with an empty value, "key=", splits into one piece because trailing
                // empty strings are dropped, so its value is signed as "".
                String[] keyValue = param.split("=");
                key = URLDecoder.decode(keyValue[0], "utf-8");
                value = "";
                if (keyValue.length > 1) {
                    value = URLDecoder.decode(keyValue[1], "utf-8");
                }
                map.put(key, value);
            }
            // The timestamp is taken once and reused for both the signature and the sent field, so
            // the two match.
            final long timestamp = System.currentTimeMillis();
            map.put("timestamp", String.valueOf(timestamp));
            String sign = SignUtl.sign(map, Constants.APP_SECRET);

            Request.Builder builder = request.newBuilder();
            FormBody.Builder newBuilder = new FormBody.Builder();
            // timestamp and sign come first, then the original fields are copied still encoded so
            // they are not encoded twice. Any other body with content is kept, and timestamp and
            // sign then go into the URL, as for GET; an empty one is replaced by them.
            newBuilder.addEncoded("timestamp", String.valueOf(timestamp));
            newBuilder.addEncoded("sign", sign);


            if (request.body() instanceof FormBody) {
                FormBody oldFormBody = (FormBody) request.body();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    newBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
            } else if (requestBody.contentLength() != 0) {
                // The builder comes from the original request, so the original body and headers
                // are kept and only the URL changes.
                return builder.url(request.url().newBuilder()
                        .addEncodedQueryParameter("timestamp", String.valueOf(timestamp))
                        .addEncodedQueryParameter("sign", sign).build()).build();
            }
            return builder.post(newBuilder.build()).build();
        } catch (Exception ex) {
            // The request fails with its cause.
            throw new IOException(ex);
        }
    }

    private Request addMulitPartPost(Request request) {
        try {
            MultipartBody requestBody = (MultipartBody) request.body();
            if (requestBody.size() >= 1) {
                Map<String, String> map = new HashMap<String, String>();
                List<MultipartBody.Part> parts = requestBody.parts();
                for (MultipartBody.Part part : parts) {

                }
                final long timestamp = System.currentTimeMillis();
                map.put("timestamp", String.valueOf(timestamp));
                String sign = SignUtl.sign(map, Constants.APP_SECRET);

                Request.Builder builder = request.newBuilder();
                FormBody.Builder newBuilder = new FormBody.Builder();
                newBuilder.addEncoded("timestamp", String.valueOf(timestamp));
                newBuilder.addEncoded("sign", sign);

                FormBody oldFormBody = (FormBody) request.body();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    newBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
                request = builder.post(newBuilder.build()).build();
            }
        } catch (Exception ex) {
            request = null;
        }
        return request;
    }
}
