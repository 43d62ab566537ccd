/*
 * Hosts the main screen: a bottom bar with three tabs swaps HomeFragment, FuelLogFragment and
 * ChartFragment into one container, and reselecting a tab resets the scroll behaviors and
 * refreshes the current fragment. TweetPresenter is the bound view model, and its event bus drives
 * the refuel dialog, the result dialog and toasts. Those subscriptions are made in onResume and
 * cleared in onPause, while the ad banner is resumed, paused and destroyed along with the
 * activity. Firebase Analytics logs app opens, tab choices, refuel additions and rating-dialog
 * clicks.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.b.v;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import com.roughike.bottombar.BottomBar;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.ActivityMainBinding;
import jp.gr.java_conf.miwax.fuelmemo.presenter.TweetPresenter;
import jp.gr.java_conf.miwax.fuelmemo.util.event.IntEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.AddRefuelEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.TextEvent;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.RefuelDialogFragment;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.RefuelResultDialogFragment;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.SettingActivity;

public class MainActivity extends android.support.v7.app.c_2 {

    private final FragmentManager fragmentManager = e();
    //region MainActivity
    /*
    データバインディング
     */
    private ActivityMainBinding binding;
    /**
     * The fragment last passed to showFragment; it stays null until a tab is selected, and in that
     * case reselection does nothing.
     */
    BaseFragment currentFragment;

    TweetPresenter tweetPresenter;

    com.google.firebase.analytics.FirebaseAnalytics analytics;

    private CompositeSubscription disposables = new CompositeSubscription();

    /*
    メニュー
     */
    private void setupBottomBar(BottomBar bottomBar) {
        bottomBar.setOnTabSelectListener(this::onTabSelected);
        bottomBar.setOnTabReselectListener(this::onTabReselected);
    }

    private void logContentSelected(final String type) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", type);
        analytics.logEvent("select_content", bundle);
    }

    /**
     * タブ再選択時、スクロールをリセットして表示を更新する。
     *
     * @param tabId 選択されたタブのID
     */
    void onTabReselected(int tabId) {
        if (currentFragment != null) {
            resetScrollBehaviors();
            currentFragment.refresh();
        }
    }

    /**
     * 給油追加ダイアログを表示する。
     *
     * @param event イベント
     */
    void onAddRefuelEvent(AddRefuelEvent event) {
        analytics.logEvent("add_refuel", null);
        // The dialog's result is routed to onDialogResult, which forwards it to the presenter.
        new RefuelDialogFragment().showForId(e(), 100).subscribe(this::onDialogResult);
    }

    void onIntEvent(IntEvent event) {
        // The event's integer value is passed to RefuelResultDialogFragment.newInstance to build
        // the dialog.
        RefuelResultDialogFragment.newInstance(event.getValue()).a(e(), "result");
    }

    void onTextEvent(TextEvent event) {
        Toast.makeText(this, event.getText(), Toast.LENGTH_SHORT).show();
    }

    /**
     * ダイアログの結果を受け取る。
     *
     * @param result ダイアログの結果
     */
    void onDialogResult(ResultDialogFragment.ActivityResult result) {
        // With no result data, both fuelId and withTweet are passed as null; with data but missing
        // extras, they fall back to -1 and false.
        Boolean withTweet = null;
        Integer fuelId;
        if (result.getData() != null) {
            fuelId = result.getData().getIntExtra("fuelId", -1);
            withTweet = result.getData().getBooleanExtra("withTweet", false);
        } else {
            fuelId = null;
        }
        tweetPresenter.onTweetResult(result.getResultCode(), fuelId, withTweet);
    }

    /**
     * Fragmentを入れ替える。
     *
     * @param fragment 表示するFragment
     */
    private void showFragment(BaseFragment fragment) {
        // The field is set first so that onTabReselected refreshes this fragment.
        currentFragment = fragment;
        v transaction = fragmentManager.a();
        transaction.a(R.id.fragment_container, currentFragment);
        transaction.a();
    }

    void onTabSelected(int tabId) {
        switch (tabId) {
            // Each selection builds a new fragment instance, so a tab does not keep its state
            // after switching away; unknown IDs are ignored.
            case R.id.bottom_bar_home:
                logContentSelected("Home");
                showFragment(new HomeFragment());
                break;
            case R.id.bottom_bar_log:
                logContentSelected("Log");
                showFragment(new FuelLogFragment());
                break;
            case R.id.bottom_bar_chart:
                logContentSelected("Chart");
                showFragment(new ChartFragment());
                break;
            default:
                break;
        }
    }

    void logAppRate(int which) {
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        analytics.logEvent("apprate", bundle);
    }

    private void subscribeEvents() {
        disposables.add(
                tweetPresenter.getEventBus().toObservable(AddRefuelEvent.class)
                        .subscribe(this::onAddRefuelEvent));
        disposables.add(
                tweetPresenter.getEventBus().toObservable(IntEvent.class)
                        .subscribe(this::onIntEvent));
        // Only text events are moved to the main thread before the Toast is shown; the other two
        // handlers run on whatever thread the bus emits on.
        disposables.add(
                tweetPresenter.getEventBus().toObservable(TextEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onTextEvent));
    }

    /**
     * スクロール系のビヘイビアをリセット
     */
    final void resetScrollBehaviors() {
        // The casts require the layout to give the app bar an AppBarLayout.Behavior and the FAB a
        // ScrollFABBehavior; any other behavior throws ClassCastException.
        CoordinatorLayout.d_2 appBarLayoutParams
                = (CoordinatorLayout.d_2) binding.appBar.getLayoutParams();
        final AppBarLayout.Behavior appBarBehavior
                = (AppBarLayout.Behavior) appBarLayoutParams.b();
        CoordinatorLayout.d_2 fabLayoutParams
                = (CoordinatorLayout.d_2) binding.fab.getLayoutParams();
        final ScrollFABBehavior fabBehavior
                = (ScrollFABBehavior) fabLayoutParams.b();

        appBarBehavior.a(
                binding.coordinator,
                binding.appBar,
                null,
                0f, -1000f, true);
        // Brings the FAB's translation back to 0 even if it was hidden by scrolling.
        fabBehavior.show(binding.fab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        analytics.logEvent("app_open", null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Created before setupBottomBar and before onResume, which reads its event bus.
        tweetPresenter = new TweetPresenter(this);
        binding.setViewModel(tweetPresenter);
        this.a(binding.toolbar);
        setupBottomBar(binding.bottomBar);

        // 広告表示
        com.google.android.gms.ads.MobileAds.initialize(getApplicationContext(), getString(R.string.addAppId));
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        binding.adBanner.loadAd(builder.build());

        /*
        アプリ評価ダイアログ
         */
        hotchemi.android.rate.AppRate.with(this)
                .setOnClickButtonListener(this::logAppRate).monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
    }

    /*
    オプションメニュー生成時イベント
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }
    //endregion

    /**
     * アクティビティ破棄時イベント
     */
    @Override
    protected void onDestroy() {
        // The presenter is released and the banner destroyed before the superclass tears the
        // activity down.
        tweetPresenter.release();
        binding.adBanner.destroy();
        super.onDestroy();
    }

    /**
     * オプションメニュー選択時イベント
     *
     * @param item 選択されたメニュー
     * @return trueの場合メニュー処理を行わない
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.setting_menu:
                this.startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.about_app_menu:
                this.startActivity(new Intent(this, AboutAppActivity.class));
                break;
        }
        // Settings and about start their activities, but the superclass result is still returned
        // for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        binding.adBanner.pause();
        // clear, unlike unsubscribe, leaves the composite usable, so onResume can add new
        // subscriptions and none are duplicated across pause and resume.
        disposables.clear();
        super.onPause();
    }

    /**
     * イベント購読
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.adBanner.resume();
        // Runs on every resume, matching the clear in onPause.
        subscribeEvents();
    }

}
