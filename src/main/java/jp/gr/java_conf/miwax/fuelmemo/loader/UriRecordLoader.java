package jp.gr.java_conf.miwax.fuelmemo.loader;

import android.content.Context;
import android.net.Uri;

import d.f_2;

import jp.gr.java_conf.miwax.fuelmemo.data.CsvImporter;
import jp.gr.java_conf.miwax.fuelmemo.presenter.BasePresenter;

/**
 * URIからデータを読み込む。
 */
public class UriRecordLoader extends BasePresenter {

    /**
     * Package-private so that both callables can reach the importer through the loader.
     */
    CsvImporter source = new CsvImporter();

    public UriRecordLoader(Context context) {
        super(context);
    }

    /**
     * Nothing is read here. The URI is only opened when the callable's call() runs.
     */
    public f_2<Boolean> checkUri(Uri uri) {
        return f_2.a(CheckCallable.create(this, uri));
    }

    public f_2<Boolean> loadUri(Uri uri) {
        return f_2.a(LoadCallable.create(this, uri));

    }

}
