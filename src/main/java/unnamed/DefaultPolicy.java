/*
 * A BaseDownloadHelper that enables nothing. isSupported and isLegacyEnabled return false for any
 * code, isRunning always returns true, and loadConfig ignores its arguments and keeps no state.
 * getTaskName returns whatever CipherUtil2.decrypt produces.
 */
package unnamed;

import android.content.Context;

public class DefaultPolicy extends BaseDownloadHelper {

    @Override
    public boolean isSupported(int request) {
        long startTime = System.currentTimeMillis();

        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727147L){
            
            System.out.println(exeTime+"");
        }
        // The request code is not read, so every request is reported as unsupported.
        return false;
    }

    @Override
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();

        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727147L){
            
            System.out.println(exeTime+"");
        }
        // This is true on every call, whatever has or has not been loaded.
        return true;
    }

    @Override
    public void loadConfig(Context mContext, EnvConfig config) {
        long startTime = System.currentTimeMillis();

        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727147L){
            
            System.out.println(exeTime+"");
        }
    }

    @Override
    public boolean isLegacyEnabled(int code) {
        long startTime = System.currentTimeMillis();

        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727147L){
            
            System.out.println(exeTime+"");
        }
        // The code argument is ignored.
        return false;
    }

    @Override
    public String getTaskName() {
        long startTime = System.currentTimeMillis();
        String name = CipherUtil2.decrypt("");
        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727147L){
            
            System.out.println(exeTime+"");
        }
        return name;
    }
}
