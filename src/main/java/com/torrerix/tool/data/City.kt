package com.torrerix.tool.data

/** A city of the weather city list: its name, the location code the weather api takes, and its region. */
data class City(val name: String = "", val location: String = "", val adm: String = "")
