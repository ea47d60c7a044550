package com.torrerix.component.data

// View data parsed from JSON config with Gson.
open class TopGeniusGameViewData : BaseJsonViewData()
open class WrongBookViewData : BaseJsonViewData()
open class KnowledgeQuizViewData : BaseJsonViewData()
