/*
 * Holds five view-related properties and reports every assignment to registered
 * PropertyChangeListeners. Each setter saves the old value, stores the new one, and fires a change
 * event through a shared PropertyChangeSupport. As the java.beans API does, no event is sent when
 * the old and new values are equal and non-null.
 */
package unnamed

import android.view.ViewGroup
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

class ObservableViewState {
    /**
     * Built with this object as the source of every event it fires.
     */
    private val changeSupport = PropertyChangeSupport(this)

    var text: String? = null
        set(value) {
            // The old value must be read before the field is overwritten, or listeners would get
            // the new value twice.
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, field)
        }

    var visible: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, field)
        }

    var checked: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, field)
        }

    var enabled: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, field)
        }

    var parent: ViewGroup? = null
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, field)
        }

    fun addChangeListener(listener: PropertyChangeListener) {
        // The same listener added twice is notified twice per change.
        changeSupport.addPropertyChangeListener(listener)
    }

    fun removeChangeListener(listener: PropertyChangeListener) {
        changeSupport.removePropertyChangeListener(listener)
    }
}
