package base

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData its owner sets, empty or with a first value.
 */
class SettableLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
