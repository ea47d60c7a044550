package com.torrerix.component.fragment

import androidx.fragment.app.Fragment

/** The arithmetic challenge page ComputeChallengeView adds, with its ComputeChallengeData as argument. */
class ComputeFragment : Fragment()
