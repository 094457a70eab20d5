package com.calnetor.irr.home.common

/**
 * Creates the feed request interfaces on the home module's Retrofit.
 */
object FeedServiceFactory {
    inline fun <reified T> create(): T = Client.retrofit.create(T::class.java)
}
