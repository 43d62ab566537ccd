/*
 * Adapts a PeriodSummaryPresenter to an RxJava Action1 so a Realm observable can notify it; each
 * call ignores the emitted value and invokes the presenter's a().
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import rx.functions.Action1;

// Refreshes the presenter's bound values on each Realm emission
final class PeriodSummaryRefresher implements Action1 {
  private final PeriodSummaryPresenter presenter;

  private PeriodSummaryRefresher(PeriodSummaryPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(PeriodSummaryPresenter presenter) {
    return new PeriodSummaryRefresher(presenter);
  }

  @Override
  public void call(Object element) {
    this.presenter.a();
  }
}
