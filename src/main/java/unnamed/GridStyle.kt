package unnamed

/** Cell size (dp) and corner radius (px) of a picture grid. */
data class GridStyle(val height: Int, val width: Int, val radius: Int)
