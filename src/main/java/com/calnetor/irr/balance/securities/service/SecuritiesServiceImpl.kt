/*
 * Serves the list of securities providers fetched from the backend and keeps it in memory after
 * the first successful request. There are two independent caches. syncSecuritiesListAndCache zips
 * the provider list with the Shgsec config, attaches that config to the matching entry and wraps
 * each bean through SecuritiesFactory. syncSecuritiesListAndCacheNew keeps the raw beans without
 * attaching any config. The public methods pick from these lists, either by domain or by taking
 * the first entry as the default last provider, which is then held and returned without further
 * network calls.
 */
package com.calnetor.irr.balance.securities.service

import android.content.Context

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.common.IService
import com.calnetor.irr.balance.securities.platform.SecuritiesEnum
import com.calnetor.irr.balance.securities.platform.SecuritiesFactory
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean
import com.calnetor.irr.rrp_api.securities.platform.ISecurities
import com.calnetor.irr.rrp_api.securities.service.ISecuritiesService

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SecuritiesServiceImpl : ISecuritiesService {

    private val apiService by lazy { ApiServiceGenerator.createService(IService::class.java) }
    /**
     * Null or empty both mean not yet loaded, and either one causes a refetch on the next sync
     * call.
     */
    private var securitiesList: MutableList<ISecurities>? = null
    private var lastSecurities: ISecurities? = null
    private var securitiesBeanList: MutableList<SecuritiesBean>? = null
    private var lastSecuritiesBean: SecuritiesBean? = null

    override fun init(context: Context?) {
    }

    /**
     * Goes through the cache, so only the first successful call reaches the network; it returns
     * the first provider whose getBean().domain equals the argument.
     */
    override fun findSecuritiesByDomain(domain: String): Observable<ISecurities> {
        return syncSecuritiesListAndCache()
                .compose(RxJavaUtils.observableIo())
                .map { securitiesList ->
                    securitiesList.firstOrNull { it?.getBean()?.domain == domain }
                }
    }

    override fun getLastSecurities(): Observable<ISecurities> {
        // Once set, the cached provider is returned on every later call because this class never
        // resets it, so switchSecurities returns the same instance.
        return if (lastSecurities != null) {
            Observable.just(lastSecurities)
        } else {
            syncSecuritiesListAndCache()
                    .compose(RxJavaUtils.observableIo())
                    .flatMap {
                        // 默认第一个证券服务商
                        lastSecurities = it.getOrNull(0)
                        // lastSecurities is assigned inside the stream, so it is cached only after
                        // the observable has been subscribed and has emitted.
                        Observable.just(lastSecurities)
                    }
        }
    }

    override fun getLastSecuritiesBean(): Observable<SecuritiesBean> {
        return if (lastSecuritiesBean != null) {
            Observable.just(lastSecuritiesBean)
        } else {
            syncSecuritiesListAndCacheNew()
                    .compose(RxJavaUtils.observableIo())
                    .flatMap {
                        // Takes the first bean of the list that syncSecuritiesListAndCacheNew
                        // returns; unlike getLastSecurities, the Shgsec config is not attached to
                        // this list here.
                        lastSecuritiesBean = it.getOrNull(0)
                        Observable.just(lastSecuritiesBean)
                    }
        }
    }

    override fun switchSecurities(): Observable<ISecurities> {
        // TODO: 切换证券服务商
        return getLastSecurities()
    }

    /**
     * 同步证券列表
     */
    private fun syncSecuritiesListAndCacheNew(): Observable<MutableList<SecuritiesBean>> {
        return if (securitiesBeanList.isNullOrEmpty()) {
            apiService.fetchSecuritiesList(CommonConfig.getRrpMammonSubUrl())
                    .compose(RxJavaUtils.observableIo())
                    .flatMap {
                        // An empty server response becomes an error, so the cache stays unset and
                        // the next call retries the fetch.
                        if (it.data.isNullOrEmpty()) {
                            Observable.error(NullPointerException("securities list is empty"))
                        } else {
                            securitiesBeanList = it.data
                            Observable.just(securitiesBeanList)
                        }
                    }
        } else {
            Observable.just((securitiesBeanList))
        }
    }

    /**
     * 同步证券列表并实例化对象
     */
    private fun syncSecuritiesListAndCache(): Observable<MutableList<ISecurities>> {
        return if (securitiesList.isNullOrEmpty()) {
            // Both requests are created against the same sub URL. zip waits for one emission from
            // each before combining them, and an error in either one fails the whole sync.
            val securitiesListObservable = apiService.fetchSecuritiesList(CommonConfig.getRrpMammonSubUrl())
            val securitiesConfigObservable = apiService.fetchShgsecSecuritiesConfig(CommonConfig.getRrpMammonSubUrl())
            Observable
                    .zip(securitiesListObservable, securitiesConfigObservable,
                            BiFunction<BaseRoboBean<MutableList<SecuritiesBean>>,
                                    BaseRoboBean<SecuritiesBean.Config>,
                                    MutableList<SecuritiesBean>> { securitiesListResponse, securitiesConfigResponse ->
                                val securitiesList = securitiesListResponse.data
                                val securitiesConfig = securitiesConfigResponse.data
                                when {
                                    // Throwing inside the zip function reaches subscribers as
                                    // onError, so an empty list is never cached.
                                    securitiesList.isNullOrEmpty() -> throw NullPointerException("securities list is empty")
                                    else -> {
                                        // 插入详细的开关配置
                                        securitiesList.forEach {
                                            // The config may be null when the config response has
                                            // no data; the matching entry then gets a null config,
                                            // which ShgsecSecurities treats as active with trade
                                            // mode 0.
                                            if (it.domain == SecuritiesEnum.SHGSEC.domain) {
                                                it.config = securitiesConfig
                                            }
                                        }
                                        securitiesList
                                    }
                                }
                            })
                    .compose(RxJavaUtils.observableIo())
                    .flatMap {
                        val iSecuritiesList = mutableListOf<ISecurities>()
                        it.forEach {
                            // Wraps the beans in list order, so index 0 here matches index 0 of
                            // the server list, which getLastSecurities uses as its default.
                            iSecuritiesList.add(SecuritiesFactory.obtainSecurities(it))
                        }
                        // The list is cached only after every bean is wrapped; if the factory
                        // throws, the cache stays unset and the error reaches subscribers.
                        securitiesList = iSecuritiesList
                        Observable.just(securitiesList)
                    }
        } else {
            Observable.just(securitiesList)
        }
    }

}
