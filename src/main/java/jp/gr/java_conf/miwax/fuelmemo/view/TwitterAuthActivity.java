/*
 * Runs an OAuth sign-in with twitter4j and reports the outcome as the activity result. onCreate
 * asks for a request token; its callback stores the token and opens the authorization URL in a
 * browser. The browser's redirect to the callback URI comes back through onNewIntent, whose
 * verifier is traded for an access token that TwitterManager saves before the activity finishes
 * with RESULT_OK. If the activity resumes after the browser opened without such an intent, it
 * finishes with RESULT_CANCELED. The token and both flags are saved across recreation so that the
 * flow continues.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import twitter4j.AsyncTwitter;
import twitter4j.TwitterAdapter;
import twitter4j.TwitterException;
import twitter4j.TwitterListener;
import twitter4j.TwitterMethod;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

import jp.gr.java_conf.miwax.fuelmemo.data.TwitterManager;

import timber.log.Timber;

public class TwitterAuthActivity extends android.support.v7.app.c_2 {

    private TwitterManager twitterHelper;
    private AsyncTwitter twitter;
    private RequestToken requestToken;
    /**
     * Set once the browser has been opened; while it is false, onResume does not treat a resume as
     * a cancel.
     */
    private boolean requestedAuth = false;
    /**
     * Set by any new intent, and checked in onResume, which Android calls after onNewIntent.
     */
    private boolean hasNewIntent = false;
    private TwitterListener listener = new TwitterAdapter() {

        @Override
        public void gotOAuthAccessToken(AccessToken accessToken) {
            Timber.d("got access token");
            // Runs on twitter4j's thread; the token is saved before the result is set and the
            // activity finishes.
            twitterHelper.saveAccessToken(accessToken);
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void gotOAuthRequestToken(RequestToken requestToken) {
            // twitter4j calls back on its own thread: the browser is opened on the main thread,
            // after onResume, so a fast answer is not taken for a return without a callback.
            runOnUiThread(() -> {
                TwitterAuthActivity.this.requestToken = requestToken;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(requestToken.getAuthorizationURL()));
                startActivity(intent);
                requestedAuth = true;
            });
        }

        @Override
        public void onException(TwitterException exception, TwitterMethod method) {
            Timber.e("TwitterException:%s, method:%s", exception.toString(), method.toString());
            // A failed token call ends the flow, so the caller is not left waiting.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        twitterHelper = new TwitterManager(this);
        // Restoring the request token lets a recreated activity still trade the verifier for an
        // access token.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("requestToken")) {
                requestToken =
                        (RequestToken) savedInstanceState.getSerializable("requestToken");
            }
            requestedAuth = savedInstanceState.getBoolean("requestedAuth", false);
            hasNewIntent = savedInstanceState.getBoolean("hasNewIntent", false);
        }

        twitter = twitterHelper.createAsyncTwitter();
        twitter.addListener(listener);
        // After recreation with requestedAuth already true, no second request token is fetched, so
        // the earlier browser session remains valid.
        if (!requestedAuth) {
            twitter.getOAuthRequestTokenAsync("fuelmemo://twitter_callback/");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent");
        hasNewIntent = true;
        final Uri uri = intent.getData();
        // Any URI without the callback prefix, or no URI at all, ends the flow as canceled.
        if (uri == null
                || !uri.toString().startsWith("fuelmemo://twitter_callback/")) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            final String verifier = uri.getQueryParameter("oauth_verifier");
            // A callback without an oauth_verifier parameter is also treated as canceled.
            if (verifier != null) {
                Timber.d("oauth_verifier received");
                twitter.getOAuthAccessTokenAsync(requestToken, verifier);
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume");
        // Being resumed after the browser opened, without a redirect having arrived, means the
        // user came back some other way.
        if (requestedAuth && !hasNewIntent) {
            Timber.d("user canceled!!");
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null; on restore, the key is then present and the field stays null.
        outState.putSerializable("requestToken", this.requestToken);
        outState.putBoolean("requestedAuth", requestedAuth);
        outState.putBoolean("hasNewIntent", hasNewIntent);
    }
}
