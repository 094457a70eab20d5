/*
 * Holds an in-memory cache grouped by cache type name. Each key maps to an entry map that stores
 * "updateTime" (milliseconds, as a Double) and "data". A type supplies its name, size limit and
 * timeout. The per-type map is created lazily by createSubMap on the first add or containsKey, and
 * subclasses override that method. Expiry is checked only in containsKey, which also removes stale
 * entries, and get goes through containsKey, so it never returns expired data.
 */
package com.calnetor.baseapp.model.cache;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.model.FixSizeLinkedHashMap;
import com.calnetor.baseapp.model.inter.ICacheType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 内存键值对，Map方式缓存
 *
 */

public class MemoryMapCacheContainer<DATA> {

    /**
     * Type name to (key to entry map). A type is absent until its first add or containsKey, or
     * after it is removed.
     */
    protected Map<String, Map<String, Map<String, Object>>> mTypeMap = new HashMap<>();
    protected Context mContext;

    public MemoryMapCacheContainer(Context context){
        mContext = context;
    }

    /**
     * 增加缓存内容，type和键必须合法，且data不能为null
     * @param type 缓存文件类型枚举接口
     * @param key 缓存数据的键值
     * @param data 缓存数据
     * @return 成功失败标记
     */
    public boolean add(ICacheType type, String key, DATA data){
        boolean succ = false;
        // Null type, empty type name, empty key or null data all return false with nothing stored.
        if (type != null && !TextUtils.isEmpty(type.getName()) && !TextUtils.isEmpty(key) && data != null){
            String typeName = type.getName();
            if (!mTypeMap.containsKey(typeName)){
                mTypeMap.put(typeName, createSubMap(type));
            }
            Map<String,Object> subMap = new LinkedHashMap<>();
            // containsKey casts this value back to Double, so every entry in a sub-map must store
            // updateTime in this form.
            subMap.put("updateTime", (double) System.currentTimeMillis());
            subMap.put("data", data);
            // Adding an existing key replaces its entry and restarts its timeout.
            mTypeMap.get(typeName).put(key, subMap);
            succ = true;
        }
        return succ;
    }

    /**
     * 判断是否有这个临时文件的键值(会考虑过期的问题)
     * @param type 文件类型
     * @param key 文件键
     * @return 返回判断标记
     */
    public boolean containsKey(ICacheType type, String key){
        boolean result = false;
        if (type != null && !TextUtils.isEmpty(type.getName()) && !TextUtils.isEmpty(key)){
            String typeName = type.getName();
            if (!mTypeMap.containsKey(typeName)){
                // A lookup creates the type's sub-map as a side effect, which lets subclasses load
                // stored entries here.
                mTypeMap.put(typeName, createSubMap(type));//将当前类型的map加载到内存当中
            }
            Map<String, Map<String, Object>> subMap = mTypeMap.get(typeName);

            // A timeout of 0 or less means entries never expire.
            if (type.getTimeoutSecond() > 0){
                if (subMap.containsKey(key)){
                    // For example, updateTime 1,000,000 with a 60-second timeout gives validTime
                    // 1,060,000; at exactly that time the entry counts as expired because the test
                    // is >=.
                    double validTime = (Double) mTypeMap.get(typeName).get(key).get("updateTime") +
                            type.getTimeoutSecond() * 1000L;
                    long nowTime =  System.currentTimeMillis();
                    if (nowTime >= validTime){
                        // Stale entries are removed at lookup time through the overridable remove,
                        // so subclasses also see expirations.
                        remove(type, key);
                        result = false;
                    }else {
                        result = true;
                    }
                }else {
                    result = false;
                }
            }else {
                result = subMap.containsKey(key);
            }
        }
        return result;
    }

    /**
     * 获取数据，注意type为null或key不存在会返回null
     * @param type 文件类型
     * @param key 文件键
     * @return 返回临时文件的数据
     */
    public DATA get(ICacheType type, String key){
        if (containsKey(type, key)){
            // Unchecked cast; the value is whatever add stored for this key.
            return (DATA) mTypeMap.get(type.getName()).get(key).get("data");
        }else {
            return null;
        }
    }

    /**
     * 删除对应Type下指定键的缓存
     */
    public boolean remove(ICacheType type, String key){
        boolean result = false;
        if (type != null && mTypeMap.containsKey(type.getName()) &&
                mTypeMap.get(type.getName()).containsKey(key)){
            mTypeMap.get(type.getName()).remove(key);
            result = true;
        }
        return result;
    }

    /**
     * 清除对应Type的所有缓存
     * @param type 缓存数据的类型
     * @return 返回成功标记
     */
    public boolean remove(ICacheType type){
        boolean succ = false;
        if (mTypeMap != null && type != null && !TextUtils.isEmpty(type.getName())){
            mTypeMap.remove(type.getName());
            succ = true;
        }
        return succ;
    }

    /**
     * 创建对应的内存map
     */
    protected Map<String,Map<String,Object>> createSubMap(ICacheType type) {
        Map<String,Map<String,Object>> map = null;
        if (type != null){
            int maxSize = type.getSize();
            if (maxSize > 0) {
                map = new FixSizeLinkedHashMap<>(1, 0.5f, true, maxSize);
            } else {
                map = new LinkedHashMap<>(1, 0.5f, true);
            }
        }
        return map;
    }

    public void removeAll() {
        mTypeMap.clear();
    }
}
