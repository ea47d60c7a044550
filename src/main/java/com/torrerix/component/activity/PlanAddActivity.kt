package com.torrerix.component.activity

import androidx.appcompat.app.AppCompatActivity

/** Started by the plan page (PlanFragment). */
class PlanAddActivity : AppCompatActivity()
