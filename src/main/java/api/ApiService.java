package api;

import com.ralvelor.sqtv.models.AppApiModel;
import com.ralvelor.sqtv.models.ImageListApiModel;
import com.ralvelor.sqtv.models.TextListApiModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The app's web API. Each path is relative to the base URL that App gives Retrofit.
 */
public interface ApiService {

    @GET("featured")
    Call<AppApiModel> getFeatured();

    @GET("categories")
    Call<TextListApiModel> getCategories();

    @GET("first/{id}")
    Call<ImageListApiModel> getFirstTypeImages(@Path("id") int id);

    @GET("second/{id}")
    Call<ImageListApiModel> getSecondTypeImages(@Path("id") int id);

    @GET("other/{id}")
    Call<ImageListApiModel> getOtherTypeImages(@Path("id") int id);
}
