package di.viewmodel

import model.BaseModel

/**
 * Declares no members of its own, so everything comes from BaseModel.
 */
class EntityBase : BaseModel()
