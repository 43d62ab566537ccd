package jp.gr.java_conf.miwax.fuelmemo.view.setting;

/**
 * Maps the permission answer to the CSV export through SettingFragment.exportCsv. The argument
 * must be a Boolean or the cast fails.
 */
final class ExportMapper implements d.c.e_2 {

    private final SettingActivity.SettingFragment fragment;

    private ExportMapper(SettingActivity.SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.e_2 create(SettingActivity.SettingFragment fragment) {
        return new ExportMapper(fragment);
    }

    @Override
    public Object a(Object granted) {
        return SettingActivity.SettingFragment.exportCsv(fragment, (Boolean) granted);
    }

}
