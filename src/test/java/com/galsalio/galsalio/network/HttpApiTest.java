/*
 * Calls HttpApi directly with a callback that records each outcome as a string in results, then
 * pumps TestScreens.settle until an answer arrives. Each test checks the request the server
 * recorded and the recorded outcome: successes as the code and body joined by a space, failures as
 * "failed " and the code. The host is stored under SECURITY_CODE in each test before the call.
 */
package com.galsalio.galsalio.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The HTTP layer: HttpApi posts to the host setting, HttpRequests hands status 200 to onSuccess, else onFailed. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    private BackendServer backend;
    private Context app;
    /**
     * Filled by the callback and polled by answered; a fresh instance per test keeps it empty at
     * the start.
     */
    private final List<String> results = new ArrayList<>();

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(int code, String body) {
            results.add(code + " " + body);
        }

        @Override
        public void onFailed(int code, String message) {
            results.add("failed " + code);
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the request go out and its answer come back (a loaded machine may take a while to send the first one). */
    private void answered() throws InterruptedException {
        // Up to 60 settle rounds, stopping at the first result; if none arrives in time the size
        // assertion that follows fails instead of hanging.
        for (int i = 0; i < 60 && results.isEmpty(); i++) {
            TestScreens.settle(backend);
        }
    }

    /** A list's second page (as the home lists ask for "show more") comes back parsed. */
    @Test
    public void pagedListRequestIsAnsweredAndParsed() throws Exception {
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // The server records the arguments in order: page 2 appears as value 0 and "402" as value
        // 2.
        HttpApi.fetchRanking(2, 3, "402", 0, callback);
        answered();

        BackendServer.Request sent = backend.requestsTo("/190/").get(0);
        assertEquals("2", sent.value(0));
        assertEquals("402", sent.value(2));
        assertEquals(1, results.size());
        // substring(4) strips the status prefix "200 ", three digits and a space, leaving the raw
        // JSON body.
        MovieListResponse parsed = JsonUtils.fromJson2(results.get(0).substring(4), MovieListResponse.class);
        List<String> titles = new ArrayList<>();
        // The list items use the element type nested in MovieListResponse2.
        for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean m : parsed.getData().getMovies_info()) {
            titles.add(m.getTitle());
        }
        // Titles come back in the order the server sent them.
        assertEquals(List.of("Midnight Garden", "Iron Harbor", "Ocean Light"), titles);
    }

    /** An answer whose status isn't 200 (the stand-in refuses payments with 402) reaches onFailed with that status. */
    @Test
    public void failingStatusReachesOnFailed() throws Exception {
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        HttpApi.fetchBindings("1", "0", callback);
        answered();

        assertEquals(1, backend.requestsTo("/299/").size());
        // Only onFailed ran, once, with the status the server answered.
        assertEquals(List.of("failed 402"), results);
    }
}
