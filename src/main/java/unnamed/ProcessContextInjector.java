/*
 * Builds a crash body for the m.ANR crash type. It extends the parent's assembly with a header of
 * device and install ids, common parameters and the process name, then adds custom data.
 */
package unnamed;

import android.content.Context;

import com.bytedance.vf.s.m;

public class ProcessContextInjector extends CrashBodyAssembler {

    public ProcessContextInjector(
            Context context,
            LogReportConfig logReportConfig,
            BatteryMonitor batteryMonitor) {
        super(m.ANR, context, logReportConfig, batteryMonitor);
    }

    @Override
    public CrashBody assembleBody(CrashBody originParams) {
        CrashBody params = super.assembleBody(originParams);

        CrashHeader header = CrashHeader.create(context);
        header.setDeviceId(DeviceIdStore.getDeviceIdProvider().getDeviceId());
        header.setInstallId(DeviceIdStore.getInstallIdProvider().getInstallId());
        // The header must be complete and attached before fillCustomData, which receives it.
        header.setCommonParams(config.m());
        params.setHeader(header);

        // The name is resolved from context at assembly time.
        params.put("process_name", ProcessUtils.getProcessName(context));

        AssemblyUtils.fillCustomData(params, header, crashType);

        return params;
    }
}
