package com.selrero.msdoctorassistant.entity

/**
 * Posted on EventBus when an item of a relation list is picked (data is the row's bean) or
 * changed (data is a String); type is the RelationType's value.
 */
data class RelationEvent(val type: String, val data: Any?)
