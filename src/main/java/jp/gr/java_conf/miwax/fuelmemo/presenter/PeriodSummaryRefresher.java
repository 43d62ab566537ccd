package jp.gr.java_conf.miwax.fuelmemo.presenter;

// Refreshes the presenter's bound values on each Realm emission
final class PeriodSummaryRefresher implements d.c.b_2 {
  private final PeriodSummaryPresenter presenter;

  private PeriodSummaryRefresher(PeriodSummaryPresenter presenter) {
    this.presenter = presenter;
  }

  public static d.c.b_2 create(PeriodSummaryPresenter presenter) {
    return new PeriodSummaryRefresher(presenter);
  }

  @Override
  public void a(Object element) {
    // Ignores the emitted element, so each emission asks the presenter to refresh all its bound
    // values.
    this.presenter.a();
  }
}
