// Stand-in for the Play-services ads reward listener: told the reward when a rewarded ad shows.
package com.google.android.gms.ads;

/**
 * Type and amount come as plain arguments here, unlike Play services, which passes a RewardItem.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(String type, int amount);
}
