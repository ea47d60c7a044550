/*
 * A point given by a Float x value and a Float y value.
 */
package com.torrerix.education.data

data class PointData(val xPointValue: Float, val yPointValue: Float)
