package com.galrara.util;

/**
 * Http 的监听接口
 * 
 */
public interface SdkHttpListener {
    /**
     * 联网成功返回
     * 
     * @param result 服务器返回的数据
     */
    public void onResponse(String result);

    /**
     * 取消回调
     */
    public void onCancelled();
}
