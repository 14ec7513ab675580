/*
 * Holds one granted ad reward with its network, mediator, format, placement, ad unit and
 * impression identifiers, plus the VerifiedReward, as an immutable value. equals, hashCode and
 * toString cover all seven fields, treating mediatorName and adFormat through the AdMediatorName
 * and AdFormat static helpers rather than plain String methods. Only networkName and placement
 * accept null.
 */
package com.revenuecat.purchases.ads.events.types;

import com.revenuecat.purchases.VerifiedReward;

import unnamed.DefaultsMarker;
import unnamed.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class AdRewardGrantedData {
    private final String networkName;
    private final String mediatorName;
    private final String adFormat;
    private final String placement;
    private final String adUnitId;
    private final String impressionId;
    private final VerifiedReward reward;

    /**
     * Every argument except networkName and placement is null-checked through getClass, which
     * throws NullPointerException before any field is set.
     */
    private AdRewardGrantedData(String networkName, String mediatorName, String adFormat, String placement, String adUnitId, String impressionId, VerifiedReward reward) {
        mediatorName.getClass();
        adFormat.getClass();
        adUnitId.getClass();
        impressionId.getClass();
        reward.getClass();
        this.networkName = networkName;
        this.mediatorName = mediatorName;
        this.adFormat = adFormat;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.impressionId = impressionId;
        this.reward = reward;
    }

    /**
     * Public entry point; the DefaultsMarker argument is not used.
     */
    public AdRewardGrantedData(String networkName, String mediatorName, String adFormat, String placement, String adUnitId, String impressionId, VerifiedReward reward, DefaultsMarker defaultsMarker) {
        this(networkName, mediatorName, adFormat, placement, adUnitId, impressionId, reward);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true; otherwise the seven fields are checked in
        // order, with reward compared by its own equals through Intrinsics.areEqual.
        if (this == other) {
            return true;
        } else if (!(other instanceof AdRewardGrantedData)) {
            return false;
        } else {
            AdRewardGrantedData that = (AdRewardGrantedData) other;
            if (!Intrinsics.areEqual(this.networkName, that.networkName)) {
                return false;
            } else if (!AdMediatorName.equals_impl0(this.mediatorName, that.mediatorName)) {
                return false;
            } else if (!AdFormat.equals_impl0(this.adFormat, that.adFormat)) {
                return false;
            } else if (!Intrinsics.areEqual(this.placement, that.placement)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adUnitId, that.adUnitId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.impressionId, that.impressionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reward, that.reward)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public String getAdFormat_y0COY5Q() {
        return this.adFormat;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public String getImpressionId() {
        return this.impressionId;
    }

    public String getMediatorName_GyoM_N4() {
        return this.mediatorName;
    }

    public String getNetworkName() {
        return this.networkName;
    }

    public String getPlacement() {
        return this.placement;
    }

    public VerifiedReward getReward() {
        return this.reward;
    }

    @Override
    public int hashCode() {
        // Starts at 0 for a null networkName and folds in each field with a factor of 31; with
        // networkName "a" (hash 97), result is 97*31 = 3007 plus the mediator hash before the
        // adFormat step. Int overflow wraps without error.
        int result = this.networkName == null ? 0 : this.networkName.hashCode();
        result = result * 31 + AdMediatorName.hashCode_impl(this.mediatorName);
        result = result * 31 + AdFormat.hashCode_impl(this.adFormat);
        result = result * 31 + (this.placement == null ? 0 : this.placement.hashCode());
        result = StringFormat.combineHash(StringFormat.combineHash(result * 31, 31, this.adUnitId), 31, this.impressionId);
        // The reward hash is added to the combined result rather than multiplied in.
        return this.reward.hashCode() + result;
    }

    @Override
    public String toString() {
        // A null networkName or placement appears as "null"; reward is printed through
        // VerifiedReward's own toString.
        return "AdRewardGrantedData(networkName=" + this.networkName + ", mediatorName=" + AdMediatorName.toString_impl(this.mediatorName) + ", adFormat=" + AdFormat.toString_impl(this.adFormat) + ", placement=" + this.placement + ", adUnitId=" + this.adUnitId + ", impressionId=" + this.impressionId + ", reward=" + this.reward + ')';
    }
}
