package com.calnetor.irr.gongyong.modules.globalsearch.common.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于在不同 Fragment 或 Activity 之间传递参数。
 * 统一使用 get(EModelType.XXX) 取值，put(EModelType.XXX, value) 设置值。
 */
public class ShareModelManager {
    /**
     * 静态单例模式
     */
    private static ShareModelManager sInstance;
    /**
     * key 是枚举类型。
     * Object 是传递的参数，用的时候需要强转。
     */
    private final Map<EModelType, Object> mModelMap = new HashMap<>();

    /**
     * 私有的构造函数
     */
    private ShareModelManager() {
    }

    /**
     * 单例模式。
     *
     * @return ShareModelManager 单例
     */
    public static ShareModelManager getInstance() {
        // Lazy creation. The lock is taken only while no instance exists. The inner null check
        // stops two threads that both passed the outer check from each creating an instance.
        if (sInstance == null) {
            synchronized (ShareModelManager.class) {
                if (sInstance == null) {
                    sInstance = new ShareModelManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 根据类型获取数据
     *
     * @param eModelType 数据类型，可以在 EModelType 定义新的。
     * @return 传递的数据。
     */
    public Object get(EModelType eModelType) {
        // Returns null when nothing was put for this type. Callers must cast to the type the
        // sender stored.
        return mModelMap.get(eModelType);
    }

    /**
     * 根据类型传递数据
     *
     * @param eModelType 数据类型，可以在 EModelType 定义新的。
     * @param object     传递的数据。
     */
    public void put(EModelType eModelType, Object object) {
        // There is one slot per enum constant, so a later put replaces the earlier value.
        mModelMap.put(eModelType, object);
    }

    /**
     * 参数传递的类型定义
     */
    public enum EModelType {
        /**
         * 航空特型-指数
         */
        AVIATION_INDEX("航空特型-指数"),
        /**
         * 航空特型-准点率精准搜索
         */
        AVIATION_EXACT_SEARCH("航空特型-准点率精准搜索"),
        /**
         * 航空特型-准点率泛搜索
         */
        AVIATION_SIMPLE_SEARCH("航空特型-准点率泛搜索");


        @SuppressWarnings("unused")
        EModelType(String str) {
        }
    }

}
