package com.torrerix.component.data

/** Answer of the random-lot api (ChouApi); nothing reads its fields. */
class ChouData
