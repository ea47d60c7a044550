/*
 * Extension helpers on ConstraintLayout.LayoutParams that point two or all four of the leftToLeft,
 * rightToRight, topToTop and bottomToBottom anchors at a view id, or write ZERO_ID into them. Each
 * helper only assigns the anchors in its name, so calls combine, and a later call overwrites any
 * anchor it shares with an earlier one; nothing here requests a new layout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

val UNSET: Int = -1

val PARENT_ID: Int = 0

val NO_TARGET: Int = -2

val ZERO_ID: Int = 0

fun ConstraintLayout.LayoutParams.clearAllConstraints() {
    leftToLeft = ZERO_ID
    rightToRight = ZERO_ID
    topToTop = ZERO_ID
    bottomToBottom = ZERO_ID
}

fun ConstraintLayout.LayoutParams.constrainTopLeft(id: Int) {
    topToTop = id
    leftToLeft = id
}

fun ConstraintLayout.LayoutParams.clearRightTop() {
    topToTop = ZERO_ID
    rightToRight = ZERO_ID
}

/**
 * Tying both top and bottom to the same view centers the child vertically on that view, using the
 * default vertical bias.
 */
fun ConstraintLayout.LayoutParams.constrainTopBottom(id: Int) {
    topToTop = id
    bottomToBottom = id
}

fun ConstraintLayout.LayoutParams.constrainTopRight(id: Int) {
    topToTop = id
    rightToRight = id
}

fun ConstraintLayout.LayoutParams.constrainBottomRight(id: Int) {
    bottomToBottom = id
    rightToRight = id
}

fun ConstraintLayout.LayoutParams.constrainBottomLeft(id: Int) {
    bottomToBottom = id
    leftToLeft = id
}

fun ConstraintLayout.LayoutParams.clearLeftBottom() {
    bottomToBottom = ZERO_ID
    leftToLeft = ZERO_ID
}

fun ConstraintLayout.LayoutParams.clearTopBottom() {
    bottomToBottom = ZERO_ID
    topToTop = ZERO_ID
}

fun ConstraintLayout.LayoutParams.clearLeftRight() {
    rightToRight = ZERO_ID
    leftToLeft = ZERO_ID
}

fun ConstraintLayout.LayoutParams.clearLeftTop() {
    leftToLeft = ZERO_ID
    topToTop = ZERO_ID
}

fun ConstraintLayout.LayoutParams.clearRightBottom() {
    rightToRight = ZERO_ID
    bottomToBottom = ZERO_ID
}

/**
 * Tying all four edges to one view centers the child on it along both axes; clearAllConstraints
 * writes ZERO_ID back into these same four fields.
 */
fun ConstraintLayout.LayoutParams.constrainAll(id: Int) {
    leftToLeft = id
    rightToRight = id
    topToTop = id
    bottomToBottom = id
}

fun ConstraintLayout.LayoutParams.constrainLeftRight(id: Int) {
    leftToLeft = id
    rightToRight = id
}
