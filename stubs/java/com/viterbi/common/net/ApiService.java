package com.viterbi.common.net;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Stand-in for the maker's base library: the network client. Any address answers JSON that Gson
 * reads as maps and lists. The system property data.service.address (host:port) sends the
 * requests meant for the data service host there instead, e.g. to its stand-in on this machine.
 */
public interface ApiService {

    String DATA_SERVICE_HOST = "resource.data-service.example";

    ApiService INSTANCE = new Retrofit.Builder()
            .baseUrl("http://" + DATA_SERVICE_HOST + "/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String address = System.getProperty("data.service.address");
                if (address != null && DATA_SERVICE_HOST.equals(request.url().host())) {
                    HttpUrl to = HttpUrl.get("http://" + address + "/");
                    request = request.newBuilder()
                            .url(request.url().newBuilder().host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService.class);

    @GET
    Observable<Object> getData(@Url String url);
}
