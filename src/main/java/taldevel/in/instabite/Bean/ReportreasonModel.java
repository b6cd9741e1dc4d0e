package taldevel.in.instabite.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One reason of the report_reason1 "reasons" array, read by Gson. The static list holds the
 * reasons of the last request.
 */
public class ReportreasonModel {

    public static List<ReportreasonModel> reasonList = new ArrayList<>();

    private String reasonID;
    private String reason;

    public String getReasonID() {
        return reasonID;
    }

    public String getReason() {
        return reason;
    }
}
