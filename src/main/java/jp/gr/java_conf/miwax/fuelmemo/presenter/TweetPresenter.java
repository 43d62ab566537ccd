/*
 * Handles an activity result carrying a record id and a tweet flag, and can post the record to
 * Twitter through TwitterManager. The post runs as a Single on the io scheduler via TweetTask. Its
 * outcome is reported as a success or failure text on the event bus. The add action only posts an
 * AddRefuelEvent.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.util.event.IntEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.AddRefuelEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.TextEvent;
import jp.gr.java_conf.miwax.fuelmemo.data.CarNamePrefs;
import jp.gr.java_conf.miwax.fuelmemo.data.TwitterManager;

import twitter4j.Status;

import timber.log.Timber;

public class TweetPresenter extends BasePresenter {
  /**
   * TweetTask reads both fields directly, so they stay package-visible.
   */
  final CarNamePrefs tweetMessageBuilder = new CarNamePrefs();
  final TwitterManager twitterClient;


  public TweetPresenter(Context context) {
    super(context);

    twitterClient = new TwitterManager(context);
  }


  /**
   * With no observeOn, the callbacks run on the io thread; holding the subscription lets release
   * cancel a pending post.
   */
  private void tweetRecord(final int recordId) {
    subscriptions.add(Single.fromCallable(TweetTask.create(this, recordId))
        .subscribeOn(Schedulers.io())
        .subscribe(new SingleSubscriber<Status>() {
          @Override
          public void onError(Throwable error) {
            eventBus.post(new TextEvent(context.getString(R.string.tweet_failed)));
            Timber.e("failed to tweet:%s", error.toString());
          }

          @Override
          public void onSuccess(Status status) {
            eventBus.post(new TextEvent(context.getString(R.string.tweet_success)));
          }
        }));
  }

  /**
   * Acts only when requestCode equals RESULT_OK. It tweets only if tweeted is true and the id is
   * non-null. The IntEvent is posted for any non-null id, right after the tweet is started and
   * before it completes.
   */
  public void onTweetResult(int requestCode, Integer recordId, Boolean tweeted) {
    if (requestCode == Activity.RESULT_OK) {
      if (recordId != null && tweeted != null && tweeted) {
        tweetRecord(recordId);
      }

      if (recordId != null) {
        eventBus.post(new IntEvent(recordId));
      }
    }
  }

  public void onAddClicked(View v) {
    eventBus.post(new AddRefuelEvent());
  }
}
