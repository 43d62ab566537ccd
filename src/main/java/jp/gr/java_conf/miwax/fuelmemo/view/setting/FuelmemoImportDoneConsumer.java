/*
 * One shared, stateless Action1 whose call does nothing with its value. ImportActivity uses it as
 * the success callback of the loadUri import.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Action1;

final class FuelmemoImportDoneConsumer implements Action1 {

    private static final FuelmemoImportDoneConsumer instance = new FuelmemoImportDoneConsumer();

    private FuelmemoImportDoneConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        // NOP
    }

}
