package com.torrerix.tool.activity

import androidx.appcompat.app.AppCompatActivity

/** Opened by the blessing-saying view's collect button; no file holds its screen code or layout. */
class BlessingSayingCollectActivity : AppCompatActivity()
