/*
 * Immutable 2D point whose plus operator adds the coordinates component by component.
 */
package unnamed

data class FloatPoint(val x: Float, val y: Float) {
    operator fun plus(point: FloatPoint): FloatPoint {
        return FloatPoint(x + point.x, y + point.y)
    }
}
