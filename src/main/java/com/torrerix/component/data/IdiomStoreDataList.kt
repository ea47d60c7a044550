package com.torrerix.component.data

/** An idiom assets file: a JSON array of idioms. */
class IdiomStoreDataList : ArrayList<IdiomStoreData>()
