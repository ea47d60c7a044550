// Stand-in for the maker's account SDK login answer (com.talratra.guang.pack.bean.GameAccountLoginResponse), which no
// registry serves: the fields the login code reads, filled by fastjson from the server's answer.
package com.talratra.guang.pack.bean;

public class GameAccountLoginResponse {
    private String deviceId;
    private String token;
    private float juvenilesPlayGameMaxHour;
    private boolean isAdult;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public float getJuvenilesPlayGameMaxHour() { return juvenilesPlayGameMaxHour; }
    public void setJuvenilesPlayGameMaxHour(float hours) { this.juvenilesPlayGameMaxHour = hours; }
    public boolean getIsAdult() { return isAdult; }
    public void setIsAdult(boolean adult) { this.isAdult = adult; }
}
