package com.torrerix.component.data

/** The red-packet reminder view's settings (theme colours, background). */
class RedPckRemainViewData : BaseJsonViewData()
