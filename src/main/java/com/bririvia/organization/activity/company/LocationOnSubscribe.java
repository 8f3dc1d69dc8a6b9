/*
 * An Observable source that creates and starts a Baidu LocationClient on each subscription. The
 * client is bound to the activity's context and its listener is a LocationReceiver. That receiver
 * emits one LatLng, completes the stream and stops the same client.
 */
package com.bririvia.organization.activity.company;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import rx.Observable;
import rx.Subscriber;

class LocationOnSubscribe implements Observable.OnSubscribe<LatLng> {
    final OrgNearbySchoolActivity activity;

    LocationOnSubscribe(OrgNearbySchoolActivity owner) {
        activity = owner;
    }

    void requestLocation(final Subscriber<? super LatLng> subscriber) {
        // A fresh client per subscription gives each reposition request its own listener, and the
        // listener is the one that stops that client.
        LocationClient client = new LocationClient(activity.mActivity);
        client.registerLocationListener(new LocationReceiver(this, subscriber, client));
        client.start();
    }

    @Override
    public void call(Subscriber<? super LatLng> subscriber) {
        requestLocation(subscriber);
    }
}
