/*
 * Wraps one importFuelRecords call on the loader's CsvImporter for one URI, so that
 * UriRecordLoader can pass it to Single.fromCallable and the import runs only when call runs. It
 * has the same shape as CheckCallable and differs only in the importer method it calls.
 */
package jp.gr.java_conf.miwax.fuelmemo.loader;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

final class LoadCallable implements Callable {

    private final UriRecordLoader loader;
    private final Uri uri;

    private LoadCallable(final UriRecordLoader loader, final Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public static Callable create(final UriRecordLoader loader, final Uri uri) {
        return new LoadCallable(loader, uri);
    }

    @Override
    public Object call()
            throws IOException, IllegalAccessException, InstantiationException {
        return loader.source.importFuelRecords(uri);
    }

}
