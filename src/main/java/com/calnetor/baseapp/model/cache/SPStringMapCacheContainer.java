/*
 * Mirrors each cache type's map into SharedPreferences through SPUtils as a JSON string stored
 * under the type name plus SP_KEY. The stored JSON is merged into a type's map when the map is
 * first created. Every successful add or key removal, including removals caused by expiry in
 * containsKey, rewrites that type's whole JSON string. Clearing a type stores an empty string.
 */
package com.calnetor.baseapp.model.cache;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.model.inter.ICacheType;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.SPUtils;

import java.util.Map;
import java.util.Set;

/**
 * 以SP持久化的字符串Map缓存
 *
 */

public class SPStringMapCacheContainer extends MemoryMapCacheContainer<String> {

    private final String SP_KEY = "SPStringMapCacheContainer";

    public SPStringMapCacheContainer(Context context) {
        super(context);
    }

    @Override
    public boolean add(ICacheType type, String key, String s) {
        boolean result = super.add(type, key, s);
        if (result){
            saveToSp(type.getName());
        }
        return result;
    }

    @Override
    public boolean remove(ICacheType type){
        boolean result = super.remove(type);
        if (result){
            // An empty string is what createSubMap treats as "nothing stored", so the type starts
            // empty on its next load.
            SPUtils.put(mContext, type.getName() + SP_KEY, "");
        }
        return result;
    }

    @Override
    public boolean remove(ICacheType type, String key) {
        boolean result = super.remove(type, key);
        if (result){
            saveToSp(type.getName());
        }
        return result;
    }

    @Override
    protected Map<String,Map<String,Object>> createSubMap(ICacheType type) {
        Map<String,Map<String,Object>> map = super.createSubMap(type);

        if (mContext != null){
            // Restored entries keep their stored updateTime, so expiry counts from the original
            // add, not from the reload.
            String sub = (String) SPUtils.get(mContext, type.getName() + SP_KEY, "");
            if (!TextUtils.isEmpty(sub)){
                Map<String,Map<String,Object>> subMap = GsonUtils.changeGsonToMaps(sub);
                // Restored entries pass through the size-limited map, so a smaller limit evicts
                // the excess entries.
                map.putAll(subMap);
            }
        }
        return map;
    }

    @Override
    public void removeAll() {
        // Only types that already have a map in memory are cleared in storage; stored types not
        // loaded in this process keep their data.
        Set<String> list = mTypeMap.keySet();
        for (String item : list){
            SPUtils.put(mContext, item + SP_KEY, "");
        }
        super.removeAll();
    }

    /**
     * Serializes the type's entire map on every change, so each write costs time in proportion to
     * the number of entries.
     */
    private void saveToSp(String name) {
        if (!TextUtils.isEmpty(name) && mContext != null){
            Map<String,Map<String,Object>> map = mTypeMap.get(name);
            String subMap = GsonUtils.createGsonString(map);
            SPUtils.put(mContext, name + SP_KEY, subMap);
        }
    }
}
