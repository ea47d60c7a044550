package com.torrerix.education.data

import com.torrerix.component.data.IdiomStoreData

/** One dynasty of the dynasty-idiom assets file: its picture, time, introduction and idioms. */
data class DynastyIdiomDataItem(
    val photo: String,
    val time: String,
    val introduce: String,
    val idioms: List<IdiomStoreData>
)

/** The dynasty-idiom assets file: a JSON array of dynasties. */
class DynastyIdiomData : ArrayList<DynastyIdiomDataItem>()
