// Stand-in for the CSJ/Pangle SDK's MediationConfigUserInfoForSegment (not served): the user segment the app reports.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private String userId, channel, subChannel, gender, userValueGroup;
    private int age;
    private Map<String, String> customInfos;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getSubChannel() { return subChannel; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getGender() { return gender; }
    public String getUserValueGroup() { return userValueGroup; }
    public Map<String, String> getCustomInfos() { return customInfos; }
}
