package jp.gr.java_conf.miwax.fuelmemo.view.setting;

/**
 * Stateless, so one shared instance serves every Recoca import. The value is ignored.
 */
final class RecocaImportDoneConsumer implements d.c.b_2 {

    private static final RecocaImportDoneConsumer instance = new RecocaImportDoneConsumer();

    private RecocaImportDoneConsumer() {
    }

    public static d.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        // NOP
    }

}
