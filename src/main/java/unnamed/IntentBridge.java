/*
 * Contract that turns an Intent into an Event2, then into a Result2 or BaseAction.
 */
package unnamed;

import android.content.Intent;

public interface IntentBridge {

   Event2 fromIntent(Intent intent);

   Result2 toResult(Event2 event);

   BaseAction toResponse(Event2 event);
}
