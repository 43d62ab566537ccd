/*
 * One shared Action1 whose call ignores its value. ImportActivity uses it as the success callback
 * of the checkUri import.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Action1;

final class RecocaImportDoneConsumer implements Action1 {

    private static final RecocaImportDoneConsumer instance = new RecocaImportDoneConsumer();

    private RecocaImportDoneConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        // NOP
    }

}
