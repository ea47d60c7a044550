/*
 * Mutable result object for the login flow: action says what happened, and the other fields are
 * filled as they apply. Unset fields stay null, 0 or false.
 */
package com.ju.lang.ad.data;

/** What the account login reports to its caller: what happened, and on success the session's values. */
public class TorreRixLoginResultData {
    /**
     * Outcomes and page clicks share one result type, so listeners switch on this first.
     */
    public enum Action {
        LOGIN_SUCCESS, REGISTER_SUCCESS, LOGIN_FAILED, TOURIST_MODE_ENTER, USER_PROTOCOL_CLICKED, PRIVACY_POLICY_CLICKED
    }

    private Action action;
    private String message;
    private String deviceId;
    private String token;
    /**
     * Hours as a float, so values such as 1.5 fit; 0 until set.
     */
    private float juvenilesPlayGameMaxHour;
    private boolean isAdult;

    public Action getAction() { return action; }
    public void setAction(Action action) { this.action = action; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public float getJuvenilesPlayGameMaxHour() { return juvenilesPlayGameMaxHour; }
    public void setJuvenilesPlayGameMaxHour(float hours) { this.juvenilesPlayGameMaxHour = hours; }
    public boolean getIsAdult() { return isAdult; }
    public void setIsAdult(boolean adult) { this.isAdult = adult; }
}
