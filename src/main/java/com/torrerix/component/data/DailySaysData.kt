package com.torrerix.component.data

/** The daily-saying data the idiom study view takes in its (empty) handler; no file of the tree holds it. */
class DailySaysData
