package jp.gr.java_conf.miwax.fuelmemo.view.setting;

/**
 * Stateless, so one shared instance serves every Fuelmemo import. The value is ignored.
 */
final class FuelmemoImportDoneConsumer implements d.c.b_2 {

    private static final FuelmemoImportDoneConsumer instance = new FuelmemoImportDoneConsumer();

    private FuelmemoImportDoneConsumer() {
    }

    public static d.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        // NOP
    }

}
