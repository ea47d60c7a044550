/*
 * Sorts collected items into two kinds: Title and Consult.
 */
package com.torrerix.education.data

enum class TitleCollectType { Title, Consult }
