package com.torrerix.education.data

/** One idiom of the everyday-idiom assets file. */
data class EverydayIdiomData(val name: String, val img: String, val explain: String, val allusion: String)

/** The everyday-idiom assets file: a JSON array of idioms. */
class EverydayIdiomDataList : ArrayList<EverydayIdiomData>()
