package unnamed

import android.content.Context

object FootprintStore {
    private val EATEN_KEY = CipherUtil2.decrypt("")
    private val WANT_TO_EAT_KEY = CipherUtil2.decrypt("")
    private val WANT_TO_VISIT_KEY = CipherUtil2.decrypt("")
    private val FOOT_NOTE_PREFIX_KEY = CipherUtil2.decrypt("")
    private val RATING_PREFIX_KEY = CipherUtil2.decrypt("")

    private val SEPARATOR = CipherUtil2.decrypt("")

    // Footnote
    fun getFootNote(footName: String, context: Context): String {
        return MmkvManager.getInstance(context).getString(FOOT_NOTE_PREFIX_KEY + footName, "")!!
    }

    fun setFootNote(footName: String, context: Context, sense: String) {
        MmkvManager.getInstance(context).putString(FOOT_NOTE_PREFIX_KEY + footName, sense)
    }

    // Want to eat
    fun getWantToEatList(context: Context): List<String> {
        val wantToEatList = MmkvManager.getInstance(context).getString(WANT_TO_EAT_KEY, "")!!
        return wantToEatList.split(SEPARATOR)
    }

    fun addWantToEat(context: Context, wantToEat: String) {
        val wantToEatList = getWantToEatList(context).toMutableList()
        if (!wantToEatList.contains(wantToEat)) {
            wantToEatList.add(0, wantToEat)
        }
        MmkvManager.getInstance(context).putString(WANT_TO_EAT_KEY, wantToEatList.joinToString(SEPARATOR))
    }

    fun removeWantToEat(context: Context, wantToEat: String) {
        val wantToEatList = getWantToEatList(context).toMutableList()
        if (wantToEatList.contains(wantToEat)) {
            wantToEatList.remove(wantToEat)
        }
        MmkvManager.getInstance(context).putString(WANT_TO_EAT_KEY, wantToEatList.joinToString(SEPARATOR))
    }

    // Want to visit
    fun getWantToVisitList(context: Context): List<String> {
        val wantToVisitList = MmkvManager.getInstance(context).getString(WANT_TO_VISIT_KEY, "")!!
        return wantToVisitList.split(SEPARATOR)
    }

    fun addWantToVisit(context: Context, wantToVisit: String) {
        val wantToVisitList = getWantToVisitList(context).toMutableList()
        if (!wantToVisitList.contains(wantToVisit)) {
            wantToVisitList.add(0, wantToVisit)
        }
        MmkvManager.getInstance(context).putString(WANT_TO_VISIT_KEY, wantToVisitList.joinToString(SEPARATOR))
    }

    fun removeWantToVisit(context: Context, wantToVisit: String) {
        val wantToVisitList = getWantToVisitList(context).toMutableList()
        if (wantToVisitList.contains(wantToVisit)) {
            wantToVisitList.remove(wantToVisit)
        }
        MmkvManager.getInstance(context).putString(WANT_TO_VISIT_KEY, wantToVisitList.joinToString(SEPARATOR))
    }

    // Rating
    fun getRating(footName: String, context: Context): Float {
        return MmkvManager.getInstance(context).getFloat(RATING_PREFIX_KEY + footName,0f)
    }

    fun setRating(footName: String, context: Context, ratingValue: Float) {
        MmkvManager.getInstance(context).putFloat(RATING_PREFIX_KEY + footName, ratingValue)
    }

    // Eaten
    fun getEatenList(context: Context): List<String> {
        val eatenList = MmkvManager.getInstance(context).getString(EATEN_KEY, "")!!
        return eatenList.split(SEPARATOR)
    }

    fun addEaten(context: Context, haveEaten: String) {
        val eatenList = getEatenList(context).toMutableList()
        if (!eatenList.contains(haveEaten)) {
            eatenList.add(0, haveEaten)
        }
        MmkvManager.getInstance(context).putString(EATEN_KEY, eatenList.joinToString(SEPARATOR))
    }

    fun removeEaten(context: Context, haveEaten: String) {
        val eatenList = getEatenList(context).toMutableList()
        if (eatenList.contains(haveEaten)) {
            eatenList.remove(haveEaten)
        }
        MmkvManager.getInstance(context).putString(EATEN_KEY, eatenList.joinToString(SEPARATOR))
    }
}
