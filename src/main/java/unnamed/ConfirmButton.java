/*
 * A confirm dialog whose button runs the SDK's exit callback, if one is set, and then reports the
 * click to the tracking helper. Its content text is a format string filled with the year, month
 * and day from computeDisplayDate. That date moves to the next day once the local hour is 22 or
 * later. The button label is read from an app string resource.
 */
package unnamed;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

import java.util.Calendar;

public class ConfirmButton extends AntiAddictionContentDialog {


    public ConfirmButton() {
        super();
        // Each click looks up the exit callback again, so a callback set after the dialog was
        // built is still used.
        setButtonClickListener((view)-> {
            long startTime = System.currentTimeMillis();
            {
                AddictionActionListener exitCallback = SdkManager.getInstance().getExitCallback();
                // With no exit callback registered, the click does nothing except the tracking
                // call below.
                if (exitCallback != null) {
                    exitCallback.onExit();
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long exeTime = System.currentTimeMillis()-startTime;
            if(exeTime>1763548728360L){
                
                System.out.println(exeTime+"ms)");
            }
        });
    }

    private int[] computeDisplayDate() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // From 22:00 on, one day is added. Calendar.add carries into month and year, so on the
        // last day of a month this gives the first day of the next month.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 22) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12; the array order is year,
        // month, day.
        int[] result = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) +1, calendar.get(Calendar.DAY_OF_MONTH)};
        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548728360L){
            
            System.out.println(exeTime+"ms)");
        }
        return result;
    }

    @Override
    public String getContentText() {
        long startTime = System.currentTimeMillis();
        int[] dateArray = computeDisplayDate();
        // The format string is decrypted on each call and gets the three date parts in order year,
        // month, day.
        String format = String.format(CipherUtil2.decrypt("oc7ep/zcmfPyj8KM19Tl0NHejtbKl/3Jn+PR1o/ItrP0it3PmOrIldXIv62YnNumotfTpcvInMHxguaG1cfC0fzygfnJlPL8n/Dd2LLgtKnijefKns72leTAv7min+qCo9TdpO3anNz3jM6UAEi1ofGG4PKX3tuV789h16XMtaHniNTUluvBlsX/v4mKnNu5pO7lp/PansvzjPWQ1/X80d7VgvzklO3Fkf3t1YrAdgdjCoL4xVdIVxyMxbkXSXdSofnCeZflzEKd4t/ejva7mfCL98mW4vyW1uO/v6CcxICu+dOi8fA="), dateArray[0], dateArray[1], dateArray[2]);
        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548728359L){
            
            System.out.println(exeTime+"ms)");
        }
        return format;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String string = MainSdk.getApp().getString(R.string.module_anti_addiction_common_btn_confirm);
        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548728359L){
            
            System.out.println(exeTime+"ms)");
        }
        return string;
    }
}
