package app.viewmodel

import app.api.impl.ApiService
import o.p.p_2
import o.p.x

/**
 * The repository is passed in and exposed as mUserRepository.
 */
class UserViewModel(val mUserRepository: ApiService) : x() {
    init {
        p_2<Any>()
    }

}
