package jp.gr.java_conf.miwax.fuelmemo.presenter;

// Refreshes the presenter's bound values on each Realm emission
final class SummaryRefresher implements d.c.b_2 {
  private final SummaryPresenter presenter;

  private SummaryRefresher(SummaryPresenter presenter) {
    this.presenter = presenter;
  }

  public static d.c.b_2 create(SummaryPresenter presenter) {
    return new SummaryRefresher(presenter);
  }

  /**
   * The emitted element is ignored, and every emission triggers a refresh. The presenter stays
   * reachable while this is subscribed.
   */
  @Override
  public void a(Object element) {
    this.presenter.a();
  }
}
