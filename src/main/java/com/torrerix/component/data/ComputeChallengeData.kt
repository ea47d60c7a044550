package com.torrerix.component.data

/** Data of the arithmetic challenge (from its JSON). */
class ComputeChallengeData : BaseJsonViewData()
