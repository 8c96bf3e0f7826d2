/*
 * Turns typed request objects into HTTP calls. Each endpoint method passes a path, the request and
 * the expected data type to data() or envelope(), which wrap post() in an ApiCall. post() runs
 * only on subscribe and blocks the subscribing thread with OkHttp's synchronous execute, so
 * callers choose a background thread with schedule(). The singleton shares one Gson, one OkHttp
 * client and one base URL across ApiService, AppService and the top-level reward and bubble calls.
 * init() may run again to pick up a changed setting, and calls subscribed after that use the new
 * client.
 */
package com.jalleno.seasons;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.FindFragmentRequest;
import com.jalleno.seasons.bean.request.GetBubbleCoinRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.GoldPayAccountListRequest;
import com.jalleno.seasons.bean.request.GoldPayRequest;
import com.jalleno.seasons.bean.request.LoginRequest;
import com.jalleno.seasons.bean.request.LuckRequest;
import com.jalleno.seasons.bean.request.MinePacketDetailRequest;
import com.jalleno.seasons.bean.request.NewUserRedBagRequest;
import com.jalleno.seasons.bean.request.QueryConfigRequest;
import com.jalleno.seasons.bean.request.RedBagCoinRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;
import com.jalleno.seasons.bean.request.StepBubbleRequest;
import com.jalleno.seasons.bean.request.UpdateRequest;
import com.jalleno.seasons.bean.request.UserSignRequest;
import com.jalleno.seasons.bean.response.AppTaskResponse;
import com.jalleno.seasons.bean.response.CardListBean;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.bean.response.FindFragmentResponse;
import com.jalleno.seasons.bean.response.GetBubbleResponse;
import com.jalleno.seasons.bean.response.GetCoinDataResponse;
import com.jalleno.seasons.bean.response.GetMoneyListBean;
import com.jalleno.seasons.bean.response.GetStepNum;
import com.jalleno.seasons.bean.response.GoldPayAccountResponse;
import com.jalleno.seasons.bean.response.IdiomTaskDetail;
import com.jalleno.seasons.bean.response.IdiomToCoinResponse;
import com.jalleno.seasons.bean.response.LuckResponse;
import com.jalleno.seasons.bean.response.NewUserRedBagResponse;
import com.jalleno.seasons.bean.response.NewUserRewardResponse;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;
import com.jalleno.seasons.bean.response.StepInfoResponse;
import com.jalleno.seasons.bean.response.TaskResponse;
import com.jalleno.seasons.bean.response.TurntableGameCfgResponse;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.bean.response.UserSignResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The client of the app's own server. Every endpoint is a JSON POST to {@code <base url><path>}; the
 * reply is the envelope {@link BaseResponse}. Calls typed {@code ApiCall<BaseResponse<X>>} deliver the
 * envelope, all others its data; in both a code other than "200" becomes an {@link ApiException}
 * with the server's code and message, a network failure one with code "1002", an unreadable reply
 * one with code "1001".
 * <p>
 * The base URL is the setting {@value #BASE_URL_PROPERTY} (a system property), read by {@link #init()},
 * default {@value #DEFAULT_BASE_URL}.
 */
public class ApiManager {
    public static final String BASE_URL_PROPERTY = "seasons.api.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8360/";
    /**
     * Content type of every request body; the body is the request object serialized by Gson.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created when the class loads; the client and URL are built only when init() runs, either
     * explicitly or on the first call.
     */
    private static final ApiManager INSTANCE = new ApiManager();

    private final Gson gson = new Gson();
    private final ApiService apiService = new ApiService();
    private final AppService appService = new AppService();
    /**
     * Volatile so that a client built by init() on one thread is seen by calls subscribed on
     * another. post() tests only client, which works because init() writes baseUrl first.
     */
    private volatile OkHttpClient client;
    private volatile HttpUrl baseUrl;

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /** Reads the base URL setting and builds the HTTP client; calls made before it do it first. */
    public synchronized void init() {
        // The trailing slash matters. HttpUrl.resolve drops the last path segment of a base that
        // lacks one, so a base ending in /api would send user/login to /user/login instead of
        // /api/user/login.
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        HttpUrl parsed = HttpUrl.parse(url.endsWith("/") ? url : url + "/");
        // HttpUrl.parse returns null for input that is not an http or https URL, such as a host
        // name without a scheme; failing here keeps a null base from reaching post().
        if (parsed == null) {
            throw new IllegalArgumentException(BASE_URL_PROPERTY + " is not a URL: " + url);
        }
        // baseUrl is written before client, so a thread that sees a non-null client in post() also
        // sees the URL.
        baseUrl = parsed;
        // Every call shares these limits. A connect or read timeout surfaces as an IOException and
        // so ends in the network-error ApiException.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public String getBaseUrl() {
        // Initialises lazily, so the URL can be read before any call has been made.
        if (baseUrl == null) {
            init();
        }
        return baseUrl.toString();
    }

    public static ApiService getApiService() {
        return INSTANCE.apiService;
    }

    public static AppService getAppService() {
        return INSTANCE.appService;
    }

    // ---- new-user reward and step bubbles (the envelope is delivered) ----

    public ApiCall<BaseResponse<CoinRecordResponse>> getNewReward(GetNewRewardRequest request) {
        // Delivers the whole BaseResponse, so the caller gets the code and message even when data
        // is null; a code other than "200" still arrives as an error.
        return envelope("reward/new-user", request, CoinRecordResponse.class);
    }

    public ApiCall<BaseResponse<StepInfoResponse>> getNewRewardInfo(GetNewRewardRequest request) {
        return envelope("reward/new-user/info", request, StepInfoResponse.class);
    }

    public ApiCall<BaseResponse<GetStepNum>> getNewRewardStepNum(GetNewRewardRequest request) {
        return envelope("reward/new-user/step-num", request, GetStepNum.class);
    }

    public ApiCall<BaseResponse<GetBubbleResponse>> stepBubble(StepBubbleRequest request) {
        return envelope("step/bubble", request, GetBubbleResponse.class);
    }

    public ApiCall<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest request) {
        return envelope("step/bubble/coin", request, GetBubbleResponse.class);
    }

    public ApiCall<BaseResponse<String>> stepBubbleSubmit(StepBubbleRequest request) {
        // Gson reads the envelope's data field as a String. A null data field is passed through
        // inside the envelope here, whereas data() calls refuse it.
        return envelope("step/bubble/submit", request, String.class);
    }

    /** User, config, sign-in, tasks, coins, withdrawal, cards, turntable, idiom, debris, phone. */
    public final class ApiService {
        /**
         * The request() overloads choose the endpoint by the argument's class, so passing a
         * different request class reaches a different path.
         */
        public ApiCall<UserInfo> request(LoginRequest request) {
            return data("user/login", request, UserInfo.class);
        }

        public ApiCall<UserInfo> request(UpdateRequest request) {
            return data("user/update", request, UserInfo.class);
        }

        public ApiCall<ConfigResponse> request(QueryConfigRequest request) {
            return data("config/query", request, ConfigResponse.class);
        }

        /** The sign-in state; signs nothing. */
        public ApiCall<UserSignResponse> request(UserSignRequest request) {
            return data("user/sign/info", request, UserSignResponse.class);
        }

        /** Signs in for today; a second time on one day is refused. */
        public ApiCall<UserSignResponse> userSign(UserSignRequest request) {
            return data("user/sign", request, UserSignResponse.class);
        }

        /** Pays today's sign-in coins again on a doubling day, once. */
        public ApiCall<UserSignResponse> signDouble(UserSignRequest request) {
            return data("user/sign/double", request, UserSignResponse.class);
        }

        public ApiCall<AppTaskResponse> request(AppTaskRequest request) {
            return data("app/task", request, AppTaskResponse.class);
        }

        public ApiCall<List<TaskResponse>> getTaskList(GetNewRewardRequest request) {
            // The TypeToken keeps the element type, so Gson builds TaskResponse objects rather
            // than maps inside the list.
            return data("app/task/list", request, new TypeToken<List<TaskResponse>>() {}.getType());
        }

        public ApiCall<GetCoinDataResponse> getCoinData(GetNewRewardRequest request) {
            return data("coin/data", request, GetCoinDataResponse.class);
        }

        public ApiCall<GetMoneyListBean> request(MinePacketDetailRequest request) {
            return data("mine-packet/detail", request, GetMoneyListBean.class);
        }

        public ApiCall<List<GoldPayAccountResponse>> request(GoldPayAccountListRequest request) {
            return data("gold-pay/account-list", request, new TypeToken<List<GoldPayAccountResponse>>() {}.getType());
        }

        /** A withdrawal; refused past the balance and after one on the same day. */
        public ApiCall<CoinRecordResponse> request(GoldPayRequest request) {
            return data("gold-pay", request, CoinRecordResponse.class);
        }

        public ApiCall<List<CardListBean>> getCardList(GetNewRewardRequest request) {
            return data("card/list", request, new TypeToken<List<CardListBean>>() {}.getType());
        }

        public ApiCall<CoinRecordResponse> playCard(GetNewRewardRequest request, int cardId) {
            // with() serializes the request when playCard is called, not on subscribe, and adds
            // cardId beside its fields. Changes made to the request afterwards are therefore not
            // sent.
            return data("card/play", with(request, "cardId", cardId), CoinRecordResponse.class);
        }

        public ApiCall<TurntableGameCfgResponse> getTurntableConfig(GetNewRewardRequest request) {
            return data("turntable/config", request, TurntableGameCfgResponse.class);
        }

        public ApiCall<LuckResponse> request(LuckRequest request) {
            return data("luck", request, LuckResponse.class);
        }

        public ApiCall<IdiomTaskDetail> getIdiomTask(GetNewRewardRequest request) {
            return data("idiom/task", request, IdiomTaskDetail.class);
        }

        /** rewardType 0: one answer; 1-3: opens that chest. */
        public ApiCall<IdiomToCoinResponse> idiomToCoin(GetNewRewardRequest request, int rewardType) {
            // rewardType is added to the request's JSON fields in the same eager way as cardId in
            // playCard.
            return data("idiom/coin", with(request, "rewardType", rewardType), IdiomToCoinResponse.class);
        }

        public ApiCall<FindFragmentResponse> request(FindFragmentRequest request) {
            return data("find-fragment", request, FindFragmentResponse.class);
        }

        /** Exchanges a complete set of debris fragments for coins; the set starts again. */
        public ApiCall<CoinRecordResponse> exchangeDebris(GetNewRewardRequest request) {
            return data("find-fragment/exchange", request, CoinRecordResponse.class);
        }

        public ApiCall<String> request(SendMessageRequest request) {
            // The reply's string data is delivered; a reply whose data is null fails with the JSON
            // error code.
            return data("send-message", request, String.class);
        }

        public ApiCall<String> request(BoundPhoneRequest request) {
            return data("bound-phone", request, String.class);
        }
    }

    /** Red bags (the envelope is delivered). */
    public final class AppService {
        public ApiCall<BaseResponse<RedBagCoinResponse>> request(RedBagCoinRequest request) {
            return envelope("red-bag/coin", request, RedBagCoinResponse.class);
        }

        public ApiCall<BaseResponse<NewUserRedBagResponse>> request(NewUserRedBagRequest request) {
            return envelope("red-bag/new-user", request, NewUserRedBagResponse.class);
        }
    }

    // ---- transport ----

    private JsonObject with(Object request, String name, int value) {
        // The request must serialize to a JSON object. A null request becomes JsonNull, and
        // getAsJsonObject then throws IllegalStateException at the call site. addProperty
        // overwrites any existing field with the same name.
        JsonObject body = gson.toJsonTree(request).getAsJsonObject();
        body.addProperty(name, value);
        return body;
    }

    <T> ApiCall<T> data(String path, Object body, Type dataType) {
        // With unwrap true, the data field is emitted, and a missing data field is an error.
        return ApiCall.from(this.<T>post(path, body, dataType, true));
    }

    <T> ApiCall<BaseResponse<T>> envelope(String path, Object body, Type dataType) {
        return ApiCall.from(this.<BaseResponse<T>>post(path, body, dataType, false));
    }

    @SuppressWarnings("unchecked")
    private <R> Observable<R> post(final String path, final Object body, final Type dataType, final boolean unwrap) {
        // Observable.create defers everything, including serializing the body, until subscribe
        // time. Each subscription sends its own POST, so resubscribing repeats the request.
        return Observable.create(emitter -> {
            if (client == null) {
                // Covers calls subscribed before anyone has called init().
                init();
            }
            Request request = new Request.Builder()
                    .url(baseUrl.resolve(path))
                    .post(RequestBody.create(JSON, gson.toJson(body)))
                    .build();
            Call call = client.newCall(request);
            // Disposing the subscription cancels the HTTP call. The blocked execute() then throws
            // IOException, and tryOnError drops that error because the emitter is already
            // disposed, keeping it away from RxJava's global handler.
            emitter.setCancellable(call::cancel);
            String json;
            int status;
            // try-with-resources closes the response and its body even when reading fails. A
            // missing body reads as an empty string, for which Gson returns null.
            try (Response response = call.execute()) {
                status = response.code();
                json = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                // Timeouts, refused connections and cancellation all land here, since OkHttp
                // reports each of them as an IOException.
                emitter.tryOnError(new ApiException(ApiException.NETWORK_ERROR, e.getMessage(), e));
                return;
            }
            BaseResponse<Object> envelope;
            try {
                // The envelope type is built at runtime as BaseResponse<dataType>, so Gson fills
                // data with the requested type, for example List<TaskResponse> for the task list.
                envelope = gson.fromJson(json, TypeToken.getParameterized(BaseResponse.class, dataType).getType());
            } catch (RuntimeException e) {
                envelope = null;
            }
            // A null envelope, or one without a code, means the body was not an envelope, and the
            // HTTP status then decides. A 2xx status gives the JSON error; any other status
            // becomes the code, so a 502 carrying an HTML page gives code "502" and message "HTTP
            // 502". When the body is an envelope, its code wins over the HTTP status.
            if (envelope == null || envelope.getCode() == null) {
                emitter.tryOnError(status / 100 == 2
                        ? new ApiException(ApiException.JSON_ERROR, "json_error")
                        : new ApiException(String.valueOf(status), "HTTP " + status));
            } else if (!envelope.isSuccess()) {
                emitter.tryOnError(new ApiException(envelope.getCode(), envelope.getMsg()));
            } else if (unwrap && envelope.getData() == null) {
                // Only unwrapped calls need data; envelope calls pass a null data field through.
                emitter.tryOnError(new ApiException(ApiException.JSON_ERROR, "no data"));
            } else {
                // The cast is unchecked: R must match dataType, or BaseResponse of it, as declared
                // by data() or envelope(). Otherwise the caller's consumer receives a
                // ClassCastException.
                emitter.onNext((R) (unwrap ? envelope.getData() : envelope));
                // Exactly one item and then completion, so each subscription behaves as a
                // single-value call.
                emitter.onComplete();
            }
        });
    }
}
