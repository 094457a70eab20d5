/*
 * A minimal promise. The executor constructor runs its callback on a GlobalScope coroutine and
 * feeds the result into _resolve or _reject. Calling then() on a settled promise acts at once.
 * Calling it while pending stores the callback and returns a fresh downstream promise, which
 * _resolve settles later from the promise that callback returns. catch_ likewise runs now or
 * stores a reject handler. Each instance keeps one resolve handler and one reject handler, and a
 * later registration replaces an earlier one.
 */
package com.calnetor.iia.module_common.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Promise() {

    private var _status = PromiseStatus.PENDING
    private var _value: Any? = null
    /**
     * Set by then() while pending. It returns the promise whose outcome _resolve copies onto
     * _nextPromise.
     */
    private var _thisTimeOnResolve: ((Any?) -> Promise)? = null
    private var _thisTimeOnReject: ((Any?) -> Unit)? = null

    /**
     * The downstream promise returned by then() while pending. It is settled only through this
     * promise's _resolve or _reject.
     */
    private var _nextPromise: Promise?=null


    /**
     * Builds an already-settled promise, as used by the companion resolve and reject.
     */
    constructor(status: PromiseStatus, value: Any? = null) : this() {
        this._status = status
        this._value = value
    }

    constructor(executer: (resolve: (Any?) -> Unit, reject: (Any?) -> Unit) -> Unit) : this() {
        // The executor runs asynchronously, so then or catch_ called right after construction may
        // still see PENDING.
        GlobalScope.launch {
            try {
                executer(this@Promise::_resolve, this@Promise::_reject)
            } catch (e: Exception) {
                // An exception thrown by the executor becomes a rejection whose value is its
                // message string.
                _reject(e.message.toString())
            }
        }
    }

    internal fun _resolve(result: Any? = null) {
        this._value = result
        this._status = PromiseStatus.RESOLVE

        //这里是为了同步执行resolve。
        if (this._nextPromise != null && this._thisTimeOnResolve != null) {
            var nextPromise = try {
                _thisTimeOnResolve?.invoke(this._value)!!
            } catch (e: Exception) {
                // If the handler throws, a rejected promise holding the message takes the place of
                // its result.
                reject(e.message.toString())
            }

            var t = 0;
            // Blocks the calling thread, polling every 100 ms. After more than 1000 polls (about
            // 100 s) the status is forced to REJECT, which ends the loop with the value unchanged.
            while ((nextPromise as Promise)._status == PromiseStatus.PENDING) {
                Thread.sleep(100);
                t++;
                if (t > 1000) {
                    nextPromise._status = PromiseStatus.REJECT;
                }
            }

            if (nextPromise._status == PromiseStatus.RESOLVE) {
                _nextPromise!!._resolve(nextPromise._value)
            }
            if (nextPromise._status == PromiseStatus.REJECT) {
                _nextPromise!!._reject(nextPromise._value)
            }
        }

    }

    internal fun _reject(result: Any? = null) {
        this._value = result
        this._status = PromiseStatus.REJECT
        if (this._thisTimeOnReject == null) {
            // With no reject handler, the rejection passes down the chain, so a catch_ on the last
            // promise still receives it.
            this._nextPromise?._reject(_value)
        } else {
            this._thisTimeOnReject!!.invoke(this._value)
        }
    }

    fun then(onResolve: (Any?) -> Promise): Promise {
        // RESOLVE returns the promise made by onResolve. REJECT returns this, so a following
        // catch_ still sees the rejection.
        return when (this._status) {
            PromiseStatus.RESOLVE -> {
                try {
                    var result = onResolve(_value)
                    result
                } catch (e: Exception) {
                    reject(e.message.toString())
                }

            }
            PromiseStatus.PENDING -> {
                _thisTimeOnResolve = onResolve
                _nextPromise = Promise()
                _nextPromise!!
            }
            PromiseStatus.REJECT -> {
                this
            }

        }
    }

    fun catch_(onReject: (Any?) -> Unit){
            if (this._status == PromiseStatus.REJECT) {
                onReject(_value)
            }
            else {
                // Registering on a RESOLVE promise does nothing.
                if (this._status == PromiseStatus.PENDING) {
                    this._thisTimeOnReject = onReject
                }
            }
    }

    companion object {
        fun resolve(value: Any? = null): Promise {
            return Promise(PromiseStatus.RESOLVE, value)
        }

        fun reject(value: Any? = null): Promise {
            return Promise(PromiseStatus.REJECT, value)
        }
    }


}
