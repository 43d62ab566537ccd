/*
 * Offers a check and a load of a URI as Singles over one shared CsvImporter. Each Single wraps
 * CheckCallable or LoadCallable, so nothing is read until it is subscribed, and an exception from
 * the importer reaches the subscriber as an error.
 */
package jp.gr.java_conf.miwax.fuelmemo.loader;

import android.content.Context;
import android.net.Uri;

import rx.Single;

import jp.gr.java_conf.miwax.fuelmemo.data.CsvImporter;
import jp.gr.java_conf.miwax.fuelmemo.presenter.BasePresenter;

/**
 * URIからデータを読み込む。
 */
public class UriRecordLoader extends BasePresenter {

    /**
     * Package-private so that both callables can read it through the loader.
     */
    CsvImporter source = new CsvImporter();

    public UriRecordLoader(Context context) {
        super(context);
    }

    public Single<Boolean> checkUri(Uri uri) {
        return Single.fromCallable(CheckCallable.create(this, uri));
    }

    public Single<Boolean> loadUri(Uri uri) {
        return Single.fromCallable(LoadCallable.create(this, uri));

    }

}
