/*
 * Three horizontal alignments a card text can take.
 */
package com.torrerix.tool.data

enum class TextAlignment { LEFT, CENTER, RIGHT }
