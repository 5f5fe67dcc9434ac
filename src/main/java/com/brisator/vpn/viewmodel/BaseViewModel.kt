/*
 * Base ViewModel that tracks observers attached to BaseLiveData on its behalf and detaches them in
 * onCleared, so live data that outlives the ViewModel stops calling into it.
 */
package com.brisator.vpn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.brisator.vpn.util.NetWorkManager
import java.util.concurrent.ConcurrentHashMap

abstract class BaseViewModel : ViewModel() {

    class BaseLiveData<T> : LiveData<T>() {

        /**
         * Each pair links the owning ViewModel to the observer registered for it, so onCleared can
         * remove only its own.
         */
        val mForeverObserverList = ArrayList<Pair<BaseViewModel, Observer<in T>>>(1)
    }

    val mLiveDataSet = ConcurrentHashMap<BaseLiveData<*>, Any>()

    fun isNetConnected(): Boolean {
        return NetWorkManager.isNetworkConnectedSystem()
    }

    final override fun onCleared() {
        // Release every observer that this ViewModel registered on the tracked live data
        for ((baseLiveData, _) in mLiveDataSet) {
            val liveData = baseLiveData as BaseLiveData<Any>
            val iterator = liveData.mForeverObserverList.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                // Observers owned by other ViewModels on the same live data stay registered.
                if (pair.first == this) {
                    liveData.removeObserver(pair.second)
                    iterator.remove()
                }
            }
        }
        mLiveDataSet.clear()
    }
}
