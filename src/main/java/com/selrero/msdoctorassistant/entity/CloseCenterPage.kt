package com.selrero.msdoctorassistant.entity

/**
 * Posted on the EventBus to the pharmacy screen: isNeedClose closes it when it shows again;
 * isStoreDetail makes it reload the doctor's default store.
 */
class CloseCenterPage(val isNeedClose: Boolean, val isStoreDetail: Boolean = false)
