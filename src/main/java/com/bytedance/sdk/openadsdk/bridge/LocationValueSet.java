/*
 * Carries a location both ways: toSparseArray writes a LocationProvider's latitude and longitude
 * under keys 262001 and 262002, and LocationValueSet reads them back from a ValueSet under those
 * same keys.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

import unnamed.MediationValueBuilder;

public class LocationValueSet implements LocationProvider {
    private ValueSet values;

    public LocationValueSet(ValueSet values) {
        // A null ValueSet is swapped for MediationValueBuilder.EMPTY, and the getters then read
        // from that instead.
        this.values = values == null ? MediationValueBuilder.EMPTY : values;
    }

    @Override
    public double getLatitude() {
        return values.doubleValue(262001);
    }

    @Override
    public double getLongitude() {
        return values.doubleValue(262002);
    }

    public static SparseArray<Object> toSparseArray(LocationProvider locationProvider) {
        // Returns null, not an empty array, for a null provider.
        if (locationProvider == null) {
            return null;
        }
        MediationValueBuilder valueBuilder = MediationValueBuilder.create();
        valueBuilder.putDouble(262001, locationProvider.getLatitude());
        valueBuilder.putDouble(262002, locationProvider.getLongitude());

        return valueBuilder.build().sparseArray();
    }
}
