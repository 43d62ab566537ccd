/*
 * Wraps one tweet of a stored record as a Callable so Single.fromCallable can run it; call passes
 * the presenter's message builder and the record id to TwitterManager.tweetFuelRecord, and a
 * TwitterException it throws reaches the subscriber's onError.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import java.util.concurrent.Callable;

import twitter4j.TwitterException;

final class TweetTask implements Callable {
  private final TweetPresenter presenter;
  private final int recordId;

  private TweetTask(TweetPresenter presenter, int recordId) {
    this.presenter = presenter;
    this.recordId = recordId;
  }

  public static Callable create(TweetPresenter presenter, int recordId) {
    return new TweetTask(presenter, recordId);
  }

  @Override
  public Object call() throws TwitterException {
    return presenter.twitterClient.tweetFuelRecord(presenter.tweetMessageBuilder, this.recordId);
  }
}
