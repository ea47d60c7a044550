/*
 * Declares a readable and writable StatusType property for implementing classes.
 */
package unnamed;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public interface StatusHolder {
    StatusType getStatus();
    void setStatus(StatusType status);
}
