package com.torrerix.component.activity

import androidx.appcompat.app.AppCompatActivity

/** The practice-question screen the practice-choice view starts. */
class ComputeQuestionActivity : AppCompatActivity()
