package com.torrerix.component.data

/** Body of the image-classify call (ImageClassifyApi); nothing sets its fields. */
class ScanRequest
