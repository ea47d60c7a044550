package com.torrerix.component.data

/** Data of the "mine" entry (from its JSON). */
class MineViewData : BaseJsonViewData()
