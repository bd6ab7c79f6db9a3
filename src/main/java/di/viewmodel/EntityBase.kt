package di.viewmodel

import com.selrero.msdoctorassistant.entity.DataBase

/**
 * Declares no members of its own, so everything comes from DataBase, the app's base model.
 */
class EntityBase : DataBase()
