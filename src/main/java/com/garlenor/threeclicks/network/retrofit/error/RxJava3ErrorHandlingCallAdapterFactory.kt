/*
 * Wraps Retrofit's stock RxJava3 call adapters so that an error from a Single, Observable or
 * Completable returned by an API method goes through errorMapper before it reaches the subscriber.
 * get asks the stock factory for an adapter and hands it to RxCallAdapterWrapper. The wrapper
 * passes responseType and adapt straight to that adapter and changes only the error path.
 */
package com.garlenor.threeclicks.network.retrofit.error

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

class RxJava3ErrorHandlingCallAdapterFactory(
    private val errorMapper: ErrorMapper
) : CallAdapter.Factory() {

    /**
     * Built with Schedulers.io(), so calls adapted through this factory are subscribed on the io
     * scheduler.
     */
    private val original: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The stock factory picks the adapter for the return type; this wrapper only reshapes its
        // errors. A type it does not adapt gets null, so another factory can handle the method.
        return RxCallAdapterWrapper(
            original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null, errorMapper
        )
    }

    private class RxCallAdapterWrapper<R>(
        private val wrapped: CallAdapter<R, Any>,
        private val errorMapper: ErrorMapper
    ) : CallAdapter<R, Any> {

        override fun responseType(): Type {
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            val result: Any = wrapped.adapt(call)
            // Only these three reactive types are remapped. A Flowable, a Maybe or any other
            // result comes back untouched, so its errors reach subscribers unmapped.
            return when (result) {
                is Single<*> -> result.onErrorResumeNext { throwable: Throwable -> Single.error(errorMapper(throwable)) }
                is Observable<*> -> result.onErrorResumeNext { throwable: Throwable -> Observable.error(errorMapper(throwable)) }
                is Completable -> result.onErrorResumeNext { throwable: Throwable -> Completable.error(errorMapper(throwable)) }
                else -> result
            }
        }
    }
}
