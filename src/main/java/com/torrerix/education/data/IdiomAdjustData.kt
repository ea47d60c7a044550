package com.torrerix.education.data

import com.torrerix.component.data.IdiomStoreData

/** The idiom-adjust assets file: a JSON array of idioms (name and meaning). */
class IdiomAdjustData : ArrayList<IdiomStoreData>()
