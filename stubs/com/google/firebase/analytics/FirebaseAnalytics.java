// Stand-in for Firebase Analytics: one in-memory measurement service (a) per application.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementService;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementService service;

    private FirebaseAnalytics(Context context) {
        service = new MeasurementService(context);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the instance here; Firebase keeps its first
        // instance for the process.
        if (instance == null || instance.service.context != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
