/*
 * A location listener that turns a non-null BDLocation into a LatLng and emits it to the
 * subscriber. It then completes the stream and stops the client that produced the fix.
 */
package com.bririvia.organization.activity.company;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import rx.Subscriber;

class LocationReceiver implements BDLocationListener {
    final LocationOnSubscribe owner;
    final Subscriber subscriber;
    final LocationClient client;

    LocationReceiver(LocationOnSubscribe owner, Subscriber subscriber, LocationClient client) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.client = client;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location is ignored without signalling the subscriber, so the stream stays open
        // until a later callback delivers a fix.
        if (location != null) {
            LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
            subscriber.onNext(cenpt);
            subscriber.onCompleted();
            // The client is stopped only after onCompleted, so no later fix reaches this finished
            // single-value stream.
            client.stop();
        }
    }
}
