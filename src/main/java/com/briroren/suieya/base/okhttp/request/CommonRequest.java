/*
 * Builds requests from the urlParams and file maps in RequestParams; GET and form POST accept null
 * params, but multipart POST does not.
 */
package com.briroren.suieya.base.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 由 url 与 RequestParams 生成 GET（参数在查询串）、表单 POST 与 multipart POST 请求。
 */
public class CommonRequest {

    /**
     * Every uploaded file is sent with this generic type, whatever its extension.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    public static Request createGetRequest(String url, RequestParams params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url. addQueryParameter
        // encodes values, so {q=a b} adds ?q=a%20b after any query already in the url.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(urlBuilder.build()).get().build();
    }

    public static Request createPostRequest(String url, RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    public static Request createMultiPostRequest(String url, RequestParams params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params is used here without a null check, so callers must always pass one.
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // fileParamsMap parts follow the text fields, then onlyfileMap parts are added; a key
        // present in both maps yields two parts with that name.
        addFiles(body, params.fileParamsMap);
        addFiles(body, params.onlyfileMap);
        return new Request.Builder().url(url).post(body.build()).build();
    }

    private static void addFiles(MultipartBody.Builder body, Map<String, File> files) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            // The part's filename is File.getName(), and the file is read only when the body is
            // written at send time.
            body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
        }
    }
}
