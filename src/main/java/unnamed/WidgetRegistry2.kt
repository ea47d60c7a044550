/*
 * Builds a fixed lookup table of thirteen widget descriptors the first time the object is used,
 * and answers lookups against it. Each key is the fully qualified class name of one widget
 * provider. Registration runs once from init. Each entry gets a sequential request code, an image
 * from the shared widget config, two flags and a new pending-intent factory, and that factory is
 * bound to the finished descriptor. The public getters return the key strings and getWidget
 * resolves one key. The two list methods reduce the names the widget config reports to the
 * registered provider classes, keeping the config's order.
 */
package unnamed

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.provider.ChargeWidgetProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderEight
import com.valmefen.dong.widget.provider.CommonWidgetProviderFive
import com.valmefen.dong.widget.provider.CommonWidgetProviderFour
import com.valmefen.dong.widget.provider.CommonWidgetProviderNine
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderSix
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider
import com.valmefen.dong.widget.provider.StepWidgetOneProvider
import com.valmefen.dong.widget.provider.StepWidgetTwoProvider
import com.valmefen.dong.widget.provider.WidgetProvider
import com.valmefen.dong.widget.provider.WidgetProviderTwo

/**
 * As a Kotlin object, its initializer runs at most once, on first access, so registration is lazy
 * and happens only once per process.
 */
object WidgetRegistry2 {
    
    /**
     * These are the keys of the widgets map. getName gives the fully qualified binary name, so
     * config names only match when they use that same form.
     */
    private val widgetProvider = WidgetProvider::class.java.getName()
    private val widgetProviderTwo = WidgetProviderTwo::class.java.getName()
    private val commonWidgetProviderThree = CommonWidgetProviderThree::class.java.getName()
    private val commonWidgetProviderFour = CommonWidgetProviderFour::class.java.getName()
    private val commonWidgetProviderFive = CommonWidgetProviderFive::class.java.getName()
    private val commonWidgetProviderSix = CommonWidgetProviderSix::class.java.getName()
    private val commonWidgetProviderSeven = CommonWidgetProviderSeven::class.java.getName()
    private val commonWidgetProviderEight = CommonWidgetProviderEight::class.java.getName()
    private val commonWidgetProviderNine = CommonWidgetProviderNine::class.java.getName()
    private val commonWidgetProviderTen = CommonWidgetProviderTen::class.java.getName()
    private val chargeWidgetProvider = ChargeWidgetProvider::class.java.getName()
    private val stepWidgetOneProvider = StepWidgetOneProvider::class.java.getName()
    private val stepWidgetTwoProvider = StepWidgetTwoProvider::class.java.getName()
    
    /**
     * Only init fills this map, and every shown public method only reads it. Kotlin runs property
     * initializers and init blocks in text order, and registerWidgets needs both the key fields
     * and this map. So this declaration must stay after the key fields and before init.
     */
    private val widgets = HashMap<String, LingDongWidget>()
    
    /**
     * registerWidgets calls LingDongWidgetModule.getInstance().getWidgetConfig() once per entry.
     * That module must therefore be able to supply its config before this object is first touched.
     */
    init {
        registerWidgets()
    }
    
    private fun registerWidgets() {
        // nextRequestCode is evaluated as an argument before the map store, so it sees the size
        // without this entry. The charge widget gets 22000, widgetProvider 22001, and so on up to
        // stepWidgetTwoProvider at 22012. Reordering these blocks reassigns the codes, and putting
        // the same key twice would leave the size unchanged and repeat a code.
        widgets[chargeWidgetProvider] = createWidget(
            clazz = ChargeWidgetProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getChargeWidgetImage(),
            common = false,
            mini = false,
            factory = ChargeWidgetFactory()
        )
        widgets[widgetProvider] = createWidget(
            clazz = WidgetProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getWidgetOneImage(),
            common = false,
            mini = false,
            factory = LingDongWidgetProvider()
        )
        widgets[widgetProviderTwo] = createWidget(
            clazz = WidgetProviderTwo::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getWidgetTwoImage(),
            common = false,
            mini = false,
            factory = LingDongWidgetProvider()
        )
        // Entries three to six are common and not mini. Each one receives its own new
        // ImageWidgetProvider, so no factory object is shared between entries.
        widgets[commonWidgetProviderThree] = createWidget(
            clazz = CommonWidgetProviderThree::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetThreeImage(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )
        widgets[commonWidgetProviderFour] = createWidget(
            clazz = CommonWidgetProviderFour::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetFourImage(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )
        widgets[commonWidgetProviderFive] = createWidget(
            clazz = CommonWidgetProviderFive::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetFiveImage(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )
        widgets[commonWidgetProviderSix] = createWidget(
            clazz = CommonWidgetProviderSix::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetSixImage(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )
        // Entries seven to ten are the only ones marked mini and the only ones that pass a name.
        // Every other entry gets its name replaced by an empty string in createWidget.
        widgets[commonWidgetProviderSeven] = createWidget(
            clazz = CommonWidgetProviderSeven::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetSevenImage(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )
        widgets[commonWidgetProviderEight] = createWidget(
            clazz = CommonWidgetProviderEight::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetEightImage(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )
        widgets[commonWidgetProviderNine] = createWidget(
            clazz = CommonWidgetProviderNine::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetNineImage(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )
        widgets[commonWidgetProviderTen] = createWidget(
            clazz = CommonWidgetProviderTen::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetTenImage(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )
        // The step widgets are not common. They use the same factory type as the first two
        // widgets, again as separate instances.
        widgets[stepWidgetOneProvider] = createWidget(
            clazz = StepWidgetOneProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getStepWidgetOneImage(),
            common = false,
            mini = false,
            factory = LingDongWidgetProvider()
        )
        widgets[stepWidgetTwoProvider] = createWidget(
            clazz = StepWidgetTwoProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getStepWidgetTwoImage(),
            common = false,
            mini = false,
            factory = LingDongWidgetProvider()
        )
    }
    
    // Each registered widget gets its own request code, counting up from 22000.
    private fun nextRequestCode(): Int {
        // This relies on being called before the new entry is put and on the map only ever
        // growing, which holds because nothing shown removes entries.
        return widgets.size + 22000
    }
    
    /**
     * Builds the descriptor and calls bind on its factory before returning, so every factory has
     * been bound before its entry reaches the map.
     */
    private fun createWidget(
        clazz: Class<out LingDongBaseWidgetProvider>,
        style: String,
        requestCode: Int,
        img: Int,
        common: Boolean,
        mini: Boolean,
        factory: WidgetPendingIntentBase,
        name: String? = null
    ): LingDongWidget {
        // A null name becomes an empty string, so a descriptor built here never carries a null
        // name.
        val widget = LingDongWidget(
            clazz = clazz,
            style = style,
            requestCode = requestCode,
            img = img,
            common = common,
            mini = mini,
            factory = factory,
            name = name ?: ""
        )
        factory.bind(widget)
        return widget
    }
    
    /**
     * Each getter returns the map key for one provider, and that key can be passed straight to
     * getWidget.
     */
    fun getChargeWidgetProvider(): String = chargeWidgetProvider
    fun getCommonWidgetProviderThree(): String = commonWidgetProviderThree
    fun getCommonWidgetProviderFour(): String = commonWidgetProviderFour
    fun getCommonWidgetProviderSix(): String = commonWidgetProviderSix
    fun getCommonWidgetProviderSeven(): String = commonWidgetProviderSeven
    fun getCommonWidgetProviderNine(): String = commonWidgetProviderNine
    fun getCommonWidgetProviderTen(): String = commonWidgetProviderTen
    fun getCommonWidgetProviderFive(): String = commonWidgetProviderFive
    fun getCommonWidgetProviderEight(): String = commonWidgetProviderEight
    fun getWidgetProvider(): String = widgetProvider
    fun getWidgetProviderTwo(): String = widgetProviderTwo
    fun getStepWidgetOneProvider(): String = stepWidgetOneProvider
    fun getStepWidgetTwoProvider(): String = stepWidgetTwoProvider
    
    /**
     * Returns null for any name that is not one of the thirteen keys. This includes a simple class
     * name without its package prefix.
     */
    fun getWidget(widgetProviderName: String): LingDongWidget? {
        return widgets[widgetProviderName]
    }
    
    /**
     * Walks the names the widget config reports rather than the map, so the result follows the
     * config's order. Names with no registered entry are skipped, a name listed twice yields its
     * class twice, and an empty config gives an empty list.
     */
    fun getAllWidgetClasses(): List<Class<out LingDongBaseWidgetProvider>> {
        val list = mutableListOf<Class<out LingDongBaseWidgetProvider>>()
        LingDongWidgetModule.getInstance().getWidgetConfig().getAllWidgetNames().forEach { className ->
            widgets[className]?.let { widget ->
                list.add(widget.clazz)
            }
        }
        return list
    }
    
    /**
     * Applies the same filtering as getAllWidgetClasses to the config's selected names instead of
     * all names. Order, skipping and duplicates therefore behave the same way.
     */
    fun getSelectedWidgetClasses(): List<Class<out LingDongBaseWidgetProvider>> {
        val list = mutableListOf<Class<out LingDongBaseWidgetProvider>>()
        LingDongWidgetModule.getInstance().getWidgetConfig().getSelectedWidgetNames().forEach { className ->
            widgets[className]?.let { widget ->
                list.add(widget.clazz)
            }
        }
        return list
    }
}
