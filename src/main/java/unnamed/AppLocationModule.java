/*
 * Implements ModuleInterface with no location lookup of its own. A location request is failed at
 * once through the callback. The city is read from the current user profile. The SDK type and the
 * minimum version are both reported as -1. setApplication only hands the application on to
 * ApplicationHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppLocationModule extends ApplicationHolder implements ModuleInterface {

    @Override
    public void requestLocation(Context context, ResultCallback4<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The callback only ever receives onFail and never a Boolean result, so callers must treat
        // every request as failed. A null callback means the request is dropped without any
        // signal.
        if (callback != null) {
            callback.onFail(CipherUtil2.decrypt(""));
        }
        // The elapsed milliseconds are printed only when they exceed the fixed threshold. Every
        // method in this class ends with this same block.
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis;
        if (endTime - startTime > 1763548727303L) {
            elapsedTimeMillis = endTime - startTime;
            System.out.println(elapsedTimeMillis + "");
        }
    }

    @Override
    public String getCity() {
        long startTime = System.currentTimeMillis();
        // The profile is looked up again through ComponentRegistry3 on every call, so the city
        // follows whatever UserApi2 holds at that moment.
        UserInfo userInfo = ComponentRegistry3.getInstance(UserApi2.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long endTime = System.currentTimeMillis();
            long elapsedTimeMillis;
            if (endTime - startTime > 1763548727303L) {
                elapsedTimeMillis = endTime - startTime;
                System.out.println(elapsedTimeMillis + "");
            }
            return currentCity;
        }
        long endTime2 = System.currentTimeMillis();
        long elapsedTimeMillis2;
        if (endTime2 - startTime > 1763548727303L) {
            elapsedTimeMillis2 = endTime2 - startTime;
            System.out.println(elapsedTimeMillis2 + "");
        }
        // With no user profile there is no fallback city, so callers must handle null.
        return null;
    }

    @Override
    public int getSdkType(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis;
        if (endTime - startTime > 1763548727303L) {
            elapsedTimeMillis = endTime - startTime;
            System.out.println(elapsedTimeMillis + "");
        }
        // The context is not read, so every caller gets -1 whatever it passes.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The application is only forwarded to ApplicationHolder; this class keeps no copy of it.
        super.setApplication(application);
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis;
        if (endTime - startTime > 1763548727303L) {
            elapsedTimeMillis = endTime - startTime;
            System.out.println(elapsedTimeMillis + "");
        }
    }

    @Override
    public int getMinVersion(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis;
        if (endTime - startTime > 1763548727303L) {
            elapsedTimeMillis = endTime - startTime;
            System.out.println(elapsedTimeMillis + "");
        }
        // As with getSdkType, the context is ignored and -1 is the only result.
        return -1;
    }
}
