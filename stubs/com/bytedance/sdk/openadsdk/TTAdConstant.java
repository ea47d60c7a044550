// Stand-in for the CSJ/Pangle SDK's TTAdConstant (not served): the show scenes the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes { CUSTOMIZE_SCENES, HOME_OPEN_BONUS, GAME_GIFT_BONUS }
}
