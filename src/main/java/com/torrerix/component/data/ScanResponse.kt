package com.torrerix.component.data

/** Answer of the image-classify call (ImageClassifyApi); nothing reads its fields. */
class ScanResponse
