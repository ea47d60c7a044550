package com.torrerix.component.fragment

import androidx.fragment.app.Fragment

// The browse page page a JSON view adds into itself with its view data as the argument; no file of the tree holds it.
class BrowseBlissFragment : Fragment()
