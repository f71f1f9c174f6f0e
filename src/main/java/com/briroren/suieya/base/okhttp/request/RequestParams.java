/*
 * Collects request parameters in two concurrent maps, text values in urlParams and files in
 * fileParamsMap, and drops any pair whose key or value is null.
 */
package com.briroren.suieya.base.okhttp.request;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参数：普通参数放在 urlParams，文件放在 fileParamsMap；值为 null 的参数不发送。
 */
public class RequestParams {

    public ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, File> fileParamsMap = new ConcurrentHashMap<>();
    /** 只含文件的上传（无对应的 put，保持为空）。 */
    public ConcurrentHashMap<String, File> onlyfileMap = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        // The null check also keeps ConcurrentHashMap.put from throwing, since that map accepts
        // neither null keys nor null values.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.put(key, file);
        }
    }
}
