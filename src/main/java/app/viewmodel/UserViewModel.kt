/*
 * ViewModel holding an ApiService and a single MutableLiveData of Any, which is created empty in
 * init.
 */
package app.viewmodel

import app.api.impl.ApiService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserViewModel(val mUserRepository: ApiService) : ViewModel() {
    val liveData: MutableLiveData<Any>

    init {
        liveData = MutableLiveData<Any>()
    }

}
