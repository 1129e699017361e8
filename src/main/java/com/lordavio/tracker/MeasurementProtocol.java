package com.lordavio.tracker;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MeasurementProtocol {
    private static MeasurementProtocol instance = null;

   /**
    * Retrofit service. The leading slash resolves /collect against the host of the base URL and
    * drops any base path. Null string values are left out of the query, while z is always sent.
    */
   private interface MeasurementProtocolService{
        @GET("/collect")
        Call<String> getMeasurementProtocol(@Query("v") String v,
                                                            @Query("tid") String tid,
                                                            @Query("cid") String cid,
                                                            @Query("t") String t,
                                                            @Query("ec") String ec,
                                                            @Query("ea") String ea,
                                                            @Query("el") String el,
                                                            @Query("z") long z);
    }

}
