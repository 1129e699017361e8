package com.lordavio.tracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MeasurementProtocol {
    private static MeasurementProtocol instance = null;

    /** Protocol version, and the hit type of every hit sent here. */
    private static final String VERSION = "1";
    private static final String HIT_TYPE_EVENT = "event";

    /** The answer is not read, and a hit that fails is not sent again. */
    private static final Callback<String> IGNORE_ANSWER = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
        }
    };

    private final MeasurementProtocolService service;

    private final Random random = new Random();

    private MeasurementProtocol(String baseUrl) {
        service = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(MeasurementProtocolService.class);
    }

    /**
     * The first call builds the service against its base URL; later calls return that same
     * instance, whatever URL they pass.
     */
    public static synchronized MeasurementProtocol getInstance(String baseUrl) {
        if (instance == null) {
            instance = new MeasurementProtocol(baseUrl);
        }
        return instance;
    }

    /**
     * Sends one event hit without blocking the caller: the request runs on Retrofit's own thread.
     * z is a random cache buster.
     */
    public void sendEvent(String trackingId, String clientId, String category, String action,
                          String label) {
        service.collect(VERSION, trackingId, clientId, HIT_TYPE_EVENT, category,
                action, encode(label), random.nextInt(Integer.MAX_VALUE)).enqueue(IGNORE_ANSWER);
    }

    /**
     * The label may hold JSON: it goes percent-encoded, since the query encoding leaves { and }
     * as they are, and a request line with them is not a valid URI.
     */
    private static String encode(String label) {
        try {
            return label == null ? null : URLEncoder.encode(label, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

   /**
    * Retrofit service. The leading slash resolves /collect against the host of the base URL and
    * drops any base path. Null string values are left out of the query, while z is always sent.
    */
   private interface MeasurementProtocolService{
        @GET("/collect")
        Call<String> collect(@Query("v") String v,
                                                            @Query("tid") String tid,
                                                            @Query("cid") String cid,
                                                            @Query("t") String t,
                                                            @Query("ec") String ec,
                                                            @Query("ea") String ea,
                                                            @Query(value = "el", encoded = true) String el,
                                                            @Query("z") long z);
    }

}
