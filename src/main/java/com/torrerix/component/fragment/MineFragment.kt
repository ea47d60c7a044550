package com.torrerix.component.fragment

import androidx.fragment.app.Fragment

/** The "mine" page UrlRouter creates for PageType.MINE links. */
class MineFragment : Fragment()
