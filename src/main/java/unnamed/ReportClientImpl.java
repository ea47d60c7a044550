/*
 * Lazily builds one shared ReportClient whose content source is created from the first non-null
 * context and url. Reports are converted to requests and sent through that source; url arguments
 * passed after the instance exists are ignored.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

public class ReportClientImpl implements ReportClient {
    private static ContentSource rpcClient;
    private static ReportClient instance;

    public static ReportClient getInstance(Context context, String url) {
        if (context == null) {
            // A null context yields null even if an instance already exists.
            return null;
        }
        if (instance == null) {
            rpcClient = SourceFactory.createContentSource(context, url);
            instance = new ReportClientImpl();
        }
        return instance;
    }


    @Override
    public ReportResult sendReport(ReportRecord record) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(record);
        return ReportConverter.toResult(rpcClient.send(request));
    }

    @Override
    public boolean isEnabled(String dataId) {
        return rpcClient.isEnabled(dataId);
    }


}
