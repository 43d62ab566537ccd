package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Func1;

/**
 * Maps the permission answer to the CSV export through SettingFragment.exportCsv. The argument
 * must be a Boolean or the cast fails.
 */
final class ExportMapper implements Func1 {

    private final SettingActivity.SettingFragment fragment;

    private ExportMapper(SettingActivity.SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SettingActivity.SettingFragment fragment) {
        return new ExportMapper(fragment);
    }

    @Override
    public Object call(Object granted) {
        return SettingActivity.SettingFragment.exportCsv(fragment, (Boolean) granted);
    }

}
