/*
 * Wraps a SummaryPresenter as an RxJava Action1 for the Realm observable; every call discards the
 * emitted value and calls the presenter's a().
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import rx.functions.Action1;

// Refreshes the presenter's bound values on each Realm emission
final class SummaryRefresher implements Action1 {
  private final SummaryPresenter presenter;

  private SummaryRefresher(SummaryPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SummaryPresenter presenter) {
    return new SummaryRefresher(presenter);
  }

  @Override
  public void call(Object element) {
    this.presenter.a();
  }
}
