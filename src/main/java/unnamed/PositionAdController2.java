/*
 * Ad loader for one position config that overrides error logging and teardown. recordError logs a
 * formatted line naming this class, the scene id, the position id and a source id. destroy runs
 * the superclass teardown first and then logs the source id. Both methods time themselves and
 * print the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdController2 extends ConfiguredAdLoader {

    public PositionAdController2(Context context,BaseDownloadHelper params,PositionConfigBean.PositionConfigItem config, AdListener2 callback,AdContainer container,String sourceId) {
        super(context,params,config,callback,container,sourceId);
    }

    @Override
    public void recordError(String action) {
        long startTime = System.currentTimeMillis();
        long duration = 0;
        try{
            // The instance's sourceId is used unless it is empty or equals the decoded constant,
            // in which case adPlatform names the source instead.
            String sourceId2 = TextUtils.isEmpty(this.sourceId)||StringDecoder.decrypt("").equals(this.sourceId)?adPlatform:this.sourceId;
            // Locale.CHINA fixes the formatting locale, so the output does not depend on the
            // device's default locale.
            String msg = String.format(Locale.CHINA, StringDecoder.decrypt(""), PositionAdController2.class.getSimpleName(), sceneAdId,positionId, sourceId2);
            LogHelper.error(tag, msg);
        }finally {
            duration = System.currentTimeMillis() - startTime;
            if(duration>1763548727106L){
                System.out.println(duration+"");
            }
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        long duration = 0;
        try{
            // The superclass teardown runs before the log line, so the log is written only after
            // destruction completes without throwing.
            super.destroy();
            LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + sourceId);

            String message = StringDecoder.decrypt("") + sourceId + StringDecoder.decrypt("") + adPlatform + StringDecoder.decrypt("");
        }finally {
            duration = System.currentTimeMillis() - startTime;
            if(duration>1763548727106L){
                System.out.println(duration+"");
            }
        }
    }
}
