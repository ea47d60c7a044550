// Stand-in for the maker's business SDK account-bound event (com.relax.game.business.data.BindAccountData), which
// no registry serves.
package com.relax.game.business.data

data class BindAccountData(val name: String?, val iconUrl: String?, val gender: String?)
