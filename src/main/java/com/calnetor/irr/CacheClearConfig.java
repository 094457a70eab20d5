/*
 * Lists cache kinds the user can clear, each with a display name and its own clear action: local
 * PDF files, the OkHttp response cache and Glide's disk cache. Each clear reports success as a
 * boolean.
 */
package com.calnetor.irr;

import com.bumptech.glide.Glide;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.inter.IClear;
import com.calnetor.irr.gongyong.comm.activity.ReadPDFActivity;
import com.calnetor.irr.gongyong.comm.model.network.client.RetrofitClient;

import java.io.IOException;

enum CacheClearConfig implements IClear {

    PDF("pdf文件") {
        @Override
        public boolean clear() {
            //清除pdf文件
            ReadPDFActivity.clearLocalPDFFiles();
            return true;
        }
    },
    NETWORK_CACHE("网络接口缓存") {
        @Override
        public boolean clear() {
            //清除网络okhttp缓存
            try {
                // evictAll can throw IOException. The failure is logged and reported as false
                // rather than propagated.
                RetrofitClient.getNetCache().evictAll();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
    },
    IMAGE_FILE_CACHE("图片缓存文件") {
        @Override
        public boolean clear() {
            // Glide requires clearDiskCache to run off the main thread, so callers must invoke
            // this from a background thread.
            Glide.get(BaseApp.getInstance().getApplicationContext()).clearDiskCache();
            return true;
        }
    },
    ;

    private String mName;

    public String getName() {
        return mName;
    }
    CacheClearConfig(String name) {
        this.mName = name;
    }
}
