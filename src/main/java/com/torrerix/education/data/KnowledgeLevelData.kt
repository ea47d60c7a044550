package com.torrerix.education.data

/** A picture-idiom level of the guessing games: the knowledge-run view model's ColumnIdiomItem under the name the views use. */
typealias KnowledgeLevelData = ColumnIdiomItem
